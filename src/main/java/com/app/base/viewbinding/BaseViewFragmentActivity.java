/*
 * Same setup as the view-binding activity base, but on FragmentActivity rather than
 * AppCompatActivity. onCreate inflates the binding for the runtime subclass, sets it as content,
 * registers the activity with AppManager and calls initView. onDestroy removes the registration.
 */
package com.app.base.viewbinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import lib.core.common.manager.AppManager;
import lib.core.common.util.ViewBindingInflater;

public abstract class BaseViewFragmentActivity<T extends ViewBinding> extends FragmentActivity {
    public Context context;
    public T binding;


    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding class comes from the subclass, so subclasses supply no layout id.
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
