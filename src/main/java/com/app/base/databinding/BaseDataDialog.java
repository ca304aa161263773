/*
 * Base dialog for data-binding layouts. onCreate inflates getLayoutId with no parent, creates the
 * view model in the host activity, sets the binding root as content, observes the context's
 * lifecycle, then calls initView. The constructor stores the context, and it must be a
 * ComponentActivity for the view model step to work.
 */
package com.app.base.databinding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import lib.core.common.util.TagUtil;

public abstract class BaseDataDialog<T, B extends ViewDataBinding, V extends ViewModel>
        extends Dialog implements DefaultLifecycleObserver {
    public static String TAG = "---" + BaseDataDialog.class.getName();
    public B binding;

    public Context context;

    public abstract void initView();

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        // The view model is created in the host activity's store; the instance itself is not kept
        new ViewModelProvider((ComponentActivity) context).get((Class<V>) TagUtil.getViewModelClass(getClass()));
        setContentView(binding.getRoot());
        // A context that is not a LifecycleOwner throws here, and the exception is caught and
        // ignored, so the dialog then observes no lifecycle.
        try {
            ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
        } catch (Exception e) {
        }
        setCanceledOnTouchOutside(true);
        initView();
    }

    protected BaseDataDialog(Context context) {
        super(context);
        this.context = context;
    }

}
