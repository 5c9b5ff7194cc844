/*
 * Shows a fixed layout and adds no views or logic of its own.
 */
package com.cyvolia.jieli.ui.product;

import com.cyvolia.jieli.R;
import com.cyvolia.jieli.ui.base.BaseActivity;

/**
 * Tells the user that the application was submitted.
 */
public class ProductSuccessActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_product_success;
    }
}
