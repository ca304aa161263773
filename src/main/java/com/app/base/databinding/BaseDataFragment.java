/*
 * Base fragment for data-binding layouts. onCreate caches the host activity as both context and
 * activity, and adds the fragment as an observer of its own lifecycle. onCreateView inflates
 * getLayoutId against the container without attaching it, creates the view model in the fragment's
 * store, makes the fragment the binding's lifecycle owner, and runs initView before returning the
 * root.
 */
package com.app.base.databinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import lib.core.common.util.TagUtil;

public abstract class BaseDataFragment<B extends ViewDataBinding, V extends ViewModel>
        extends Fragment implements DefaultLifecycleObserver {

    public Context context;
    public Activity activity;
    public B binding;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = getActivity();
        getLifecycle().addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The view model is created in this fragment's store; the instance itself is not kept
        new ViewModelProvider(this).get((Class<V>) TagUtil.getViewModelClass(getClass()));
        this.binding.setLifecycleOwner(this);
        // An exception from initView is printed and ignored, so the root view is still returned
        // even when setup stopped partway.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return binding.getRoot();
    }

}
