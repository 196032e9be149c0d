/*
 * Shows the purchase layout and handles its buy button through BillingManager.
 */
package com.bp.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bp.util.ToastUtil;
import com.bp.util.billing.BillingManager;
import com.launcher.theme3d.t600001465.R;

/**
 * The premium purchase screen: the buy button asks BillingManager; paid closes the screen,
 * otherwise the user is told it was not paid.
 */
public class BillingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
    }

    public void onBuyClick(View view) {
        // The screen closes only when purchase returns true; on false it stays open behind the
        // toast so the user can try again.
        if (BillingManager.purchase(this)) {
            finish();
        } else {
            ToastUtil.show(R.string.billing_not_paid);
        }
    }
}
