/*
 * Shows or hides four invoice-detail rows from two click-driven choices. The invoice type buttons
 * set mInvoiceType and the heading buttons set mInvoiceHead. Every handler then passes both values
 * to onShowOrHide, so the rows always match the latest pair. ButterKnife must bind the layouts in
 * onCreate before any click reaches onShowOrHide.
 */
package com.ixmenex.opal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;

public class InvoiceInformationActivity extends BaseActivity {

    /**
     * Both selections start at 0, but nothing applies them at creation, so the rows keep their
     * layout-file visibility until the first click.
     */
    private int mInvoiceType = 0;
    private int mInvoiceHead = 0;
    @BindView(R.id.company_name_layout)
    RelativeLayout mCompanyNameLayout;
    @BindView(R.id.identifier_layout)
    RelativeLayout mIdentifierLayout;
    @BindView(R.id.phone_layout)
    RelativeLayout mPhoneLayout;
    @BindView(R.id.email_layout)
    RelativeLayout mEmailLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_information);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.electronic_invoice)
    public void onElectronicInvoice() {
        mInvoiceType = 0;
        onShowOrHide(mInvoiceType, mInvoiceHead);
    }

    @OnClick(R.id.paper_invoice)
    public void onPaperInvoice() {
        mInvoiceType = 1;
        onShowOrHide(mInvoiceType, mInvoiceHead);
    }

    @OnClick(R.id.personal)
    public void onPersonal() {
        mInvoiceHead = 0;
        onShowOrHide(mInvoiceType, mInvoiceHead);
    }

    @OnClick(R.id.company)
    public void onCompany() {
        mInvoiceHead = 1;
        onShowOrHide(mInvoiceType, mInvoiceHead);
    }

    /**
     * Sets all four rows for each pair: (0,0) shows only phone and email, (0,1) shows all four,
     * (1,0) hides all four, and (1,1) shows only company name and identifier. Any other value
     * matches no branch and leaves visibility unchanged.
     */
    protected void onShowOrHide(int invoiceType, int invoiceHead) {
        if (invoiceType == 0 && invoiceHead == 0) {
            mCompanyNameLayout.setVisibility(View.GONE);
            mIdentifierLayout.setVisibility(View.GONE);
            mPhoneLayout.setVisibility(View.VISIBLE);
            mEmailLayout.setVisibility(View.VISIBLE);
        } else if (invoiceType == 0 && invoiceHead == 1) {
            mCompanyNameLayout.setVisibility(View.VISIBLE);
            mIdentifierLayout.setVisibility(View.VISIBLE);
            mPhoneLayout.setVisibility(View.VISIBLE);
            mEmailLayout.setVisibility(View.VISIBLE);
        } else if (invoiceType == 1 && invoiceHead == 0) {
            mCompanyNameLayout.setVisibility(View.GONE);
            mIdentifierLayout.setVisibility(View.GONE);
            mPhoneLayout.setVisibility(View.GONE);
            mEmailLayout.setVisibility(View.GONE);
        } else if (invoiceType == 1 && invoiceHead == 1) {
            mCompanyNameLayout.setVisibility(View.VISIBLE);
            mIdentifierLayout.setVisibility(View.VISIBLE);
            mPhoneLayout.setVisibility(View.GONE);
            mEmailLayout.setVisibility(View.GONE);
        }
    }
}
