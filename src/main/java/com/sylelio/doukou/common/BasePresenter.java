package com.sylelio.doukou.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A presenter holds its view; the Activity is the view itself or the view fragment's host.
 */
public abstract class BasePresenter<V extends IBaseView> {

    private V view;

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public FragmentActivity getActivity() {
        if (view instanceof FragmentActivity) {
            return (FragmentActivity) view;
        }
        return view instanceof Fragment ? ((Fragment) view).getActivity() : null;
    }
}
