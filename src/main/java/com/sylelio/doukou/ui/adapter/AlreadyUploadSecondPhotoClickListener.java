/*
 * Click listener that captures five values when a view is bound. On click, it passes them,
 * together with the clicked view, to AlreadyUploadAdapter.onSecondPhotoClick. All handling lives
 * in the adapter. This class only carries arguments that are fixed at construction.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.View;

import com.sylelio.doukou.mvp.model.AfterClassBean;

import java.util.List;

public final class AlreadyUploadSecondPhotoClickListener implements View.OnClickListener {

	public AlreadyUploadSecondPhotoClickListener(AlreadyUploadAdapter adapter, List list, AlreadyUploadAdapter.ViewHolder holder, List otherList, AfterClassBean.ClassListBean bean) {
		this.adapter = adapter;
		this.list = list;
		this.holder = holder;
		this.otherList = otherList;
		this.bean = bean;
	}

	private final AlreadyUploadAdapter adapter;
	private final List list;
	private final AlreadyUploadAdapter.ViewHolder holder;
	private final List otherList;
	private final AfterClassBean.ClassListBean bean;

	@Override
	public final void onClick(View view) {
		this.adapter.onSecondPhotoClick(list, holder, otherList, bean, view);
	}
}
