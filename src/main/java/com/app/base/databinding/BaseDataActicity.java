/*
 * Base activity for screens built with data binding. onCreate registers the activity with
 * AppManager, inflates getLayoutId through DataBindingUtil, creates the view model whose class
 * TagUtil.getViewModelClass picks from the runtime subclass, then calls initView. onDestroy
 * removes the registration that onCreate added.
 */
package com.app.base.databinding;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import lib.core.common.manager.AppManager;
import lib.core.common.util.TagUtil;

public abstract class BaseDataActicity<B extends ViewDataBinding, V extends ViewModel>
        extends AppCompatActivity {
    public Context context;
    public B binding;

    public abstract int getLayoutId();


    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        context = this;
        // The binding must exist before initView runs, since subclasses reach their views through
        // it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // This lets LiveData expressions in the layout update while the activity is active.
        binding.setLifecycleOwner(this);
        // The view model is created in this activity's store; the instance itself is not kept
        new ViewModelProvider(this).get((Class<V>) TagUtil.getViewModelClass(getClass()));
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

}
