/*
 * Base dialog for view-binding layouts, built from a theme and an activity context. onCreate
 * builds the binding for the runtime subclass, sets its root as content, allows cancelling on an
 * outside touch, observes the activity's lifecycle and then calls initView. show resizes the
 * window once it is showing.
 */
package com.app.base.viewbinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import lib.core.common.OnItemClickListener;
import lib.core.common.util.ViewBindingInflater;

public abstract class BaseViewDialog<T, E extends ViewBinding> extends Dialog implements DefaultLifecycleObserver {
    public String TAG = "---BaseViewDialog";


    public Activity activity;
    public Context context;
    public E binding;

    public BaseViewDialog(Context context, int themeResId, OnItemClickListener<T> listener) {
        super(context, themeResId);
        this.context = context;
        // The context is cast to Activity, so building the dialog with a non-activity context
        // throws ClassCastException.
        this.activity = (Activity) context;
    }


    public abstract void initView();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ViewBindingInflater.inflate(this.getClass(), LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        // If the activity is not a LifecycleOwner, the failed cast is caught and ignored, and the
        // dialog is left unobserved.
        try {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        } catch (Exception e) {
        }
        initView();
    }

    public void setOnBaseListener(OnItemClickListener<T> listener) {
    }

    @Override
    public void show() {
        super.show();
        // The attributes are changed after super.show, once the window exists, so that it wraps
        // its content in both directions and sits centered.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }
}
