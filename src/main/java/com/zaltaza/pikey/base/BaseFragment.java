/*
 * Inflates the layout without attaching it and binds the ButterKnife views. It then builds the
 * presenter and fills its model and view fields, so initData and initView can already call
 * presenter methods.
 */
package com.zaltaza.pikey.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Binds the layout's views and hands the presenter its model and view before `initView`. */
public abstract class BaseFragment<M, V, P extends BasePresenter<M, V>> extends Fragment {
    protected P presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        // Binding before initView means annotated fields are set when subclasses first use them;
        // the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        presenter.model = createModel();
        presenter.view = createView();
        initData();
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view goes, since a fragment instance can outlive
        // its view.
        unbinder.unbind();
    }

    protected abstract int getContentLayout();

    protected abstract void initData();

    protected abstract void initView(View view);

    public abstract M createModel();

    public abstract V createView();

    public abstract P createPresenter();
}
