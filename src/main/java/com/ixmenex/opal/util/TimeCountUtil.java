/*
 * Runs a countdown on a verification-code button. While it ticks, the TextView is unclickable,
 * gray and shows the seconds left. When time runs out it becomes clickable and orange again, and
 * the flag is set true. The caller passes the total time and the tick interval and calls start(),
 * and reads or resets the flag through the accessor pair.
 */
package com.ixmenex.opal.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixmenex.opal.R;

public class TimeCountUtil extends CountDownTimer {
    private TextView mTextView;
    private boolean mIsGetVerificationCode;
    private Context mContext;

    public TimeCountUtil(long millisInFuture, long countDownInterval,
                         TextView textView, Context context, boolean isGetVerificationCode) {
        super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        mTextView = textView;
        mContext = context;
        mIsGetVerificationCode = isGetVerificationCode;
    }

    public boolean ismIsGetVerificationCode() {
        return mIsGetVerificationCode;
    }

    public void setmIsGetVerificationCode(boolean mIsGetVerificationCode) {
        this.mIsGetVerificationCode = mIsGetVerificationCode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);// 设置不可点击
        // Seconds are rounded up: with 59400 ms left, 59400/1000 is 59 and the +1 shows 60, so the
        // label does not read 0 before onFinish runs.
        mTextView.setText(mContext.getResources().getString(
                R.string.get_again)
                + (millisUntilFinished / 1000 + 1)
                + mContext.getResources().getString(R.string.second));// 设置倒计时时间

        mTextView.setBackground(mContext.getResources().getDrawable(
                R.drawable.gray_15));
    }

    @Override
    public void onFinish() {
        mIsGetVerificationCode = true;
        mTextView.setText(mContext.getResources().getString(
                R.string.get_again));
        mTextView.setClickable(true);// 重新获得点击
        mTextView.setBackground(mContext.getResources().getDrawable(
                R.drawable.orange_15));
    }

}
