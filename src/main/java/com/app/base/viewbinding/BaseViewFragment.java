/*
 * Base fragment for view-binding layouts. onCreate caches the host activity as both context and
 * activity, and observes the fragment's own lifecycle. onCreateView has ViewBindingInflater build
 * the binding for the runtime subclass against the container, runs initView and returns the root.
 */
package com.app.base.viewbinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.viewbinding.ViewBinding;

import lib.core.common.util.ViewBindingInflater;

public abstract class BaseViewFragment<V extends ViewBinding> extends Fragment implements DefaultLifecycleObserver {

    public Context context;
    public Activity activity;
    public V binding;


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

        this.binding = ViewBindingInflater.inflateWithParent(this.getClass(), inflater, container);

        // Unlike the data-binding fragment, an exception from initView is not caught here, so it
        // propagates out of onCreateView.
        initView();
        return binding.getRoot();
    }

}
