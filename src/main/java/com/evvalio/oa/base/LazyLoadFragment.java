package com.evvalio.oa.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * BaseFragment that calls lazyLoad once, the first time it is resumed while visible to the user
 * (in a ViewPager: when its page is shown; with show/hide: when shown). The flag is cleared with
 * the view, so a recreated view loads again.
 */
public abstract class LazyLoadFragment extends BaseFragment {

    private boolean isViewCreated;
    private boolean isLoaded;

    /**
     * 首次可见时加载数据
     */
    protected abstract void lazyLoad();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            tryLazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            tryLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
    }

    private void tryLazyLoad() {
        if (isViewCreated && !isLoaded && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            lazyLoad();
        }
    }
}
