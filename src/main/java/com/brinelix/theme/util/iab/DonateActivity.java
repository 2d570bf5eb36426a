package com.brinelix.theme.util.iab;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.BillingClient;
import com.brinelix.dewfreetheme.R;

/**
 * Lists the donation options. A tap asks in-app billing to buy that option, and the status line
 * shows whether anything was bought.
 */
public class DonateActivity extends Activity
        implements AdapterView.OnItemClickListener, BillingClient.PurchaseListener {

    /**
     * Product ids, in the same order as the names shown in the list.
     */
    String[] skus;
    TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        setTitle(R.string.donate_title);

        skus = getResources().getStringArray(R.array.donation_ids);
        status = (TextView) findViewById(R.id.donate_status);
        ListView list = (ListView) findViewById(R.id.donate_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.donation_names)));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BillingClient.purchase(this, skus[position], this);
    }

    @Override
    public void onPurchaseFinished(String sku, boolean purchased) {
        status.setText(purchased ? R.string.donate_paid : R.string.donate_unpaid);
    }
}
