// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner.holder.CBViewHolderCreator), not served by Maven Central.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    @SuppressWarnings("rawtypes")
    Holder createHolder(View itemView);

    int getLayoutId();
}
