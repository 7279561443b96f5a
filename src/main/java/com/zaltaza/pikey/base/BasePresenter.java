package com.zaltaza.pikey.base;

/** `BaseFragment` sets the model and the view once it has created the presenter. */
public abstract class BasePresenter<M, V> {
    protected M model;
    protected V view;
}
