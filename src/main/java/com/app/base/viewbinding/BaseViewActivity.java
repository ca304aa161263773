/*
 * Base activity for view-binding layouts. onCreate has ViewBindingInflater build the binding for
 * the runtime subclass, sets its root as content, registers the activity with AppManager and calls
 * initView. onDestroy removes that registration.
 */
package com.app.base.viewbinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import lib.core.common.manager.AppManager;
import lib.core.common.util.ViewBindingInflater;

public abstract class BaseViewActivity<T extends ViewBinding> extends AppCompatActivity {
    public static String TAG = "---";
    public Context context;
    public T binding;


    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding type is derived from the subclass's class, so no layout id is needed;
        // context is only set after inflation.
        this.binding = ViewBindingInflater.inflate(this.getClass(), LayoutInflater.from(this));
        setContentView(this.binding.getRoot());
        context = this;
        AppManager.getInstance().addActivity(this);
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

}
