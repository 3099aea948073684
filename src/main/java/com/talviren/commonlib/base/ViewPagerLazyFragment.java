package com.talviren.commonlib.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Pager page that calls onFirstUserVisible() the first time it is shown once its view exists,
 * and onUserVisible() each later time. The hint may arrive before the view; a page never given
 * a hint counts as visible (the hint defaults to true).
 */
public class ViewPagerLazyFragment extends Fragment {
    private boolean isViewCreated;
    private boolean isFirstVisible = true;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        if (getUserVisibleHint()) {
            dispatchUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            dispatchUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    private void dispatchUserVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }
}
