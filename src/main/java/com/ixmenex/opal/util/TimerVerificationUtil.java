/*
 * Runs the same button countdown as TimeCountUtil, but turns the TextView off with setEnabled
 * rather than setClickable. It clears the flag on every tick, so the flag is false for the whole
 * countdown and true once it ends. The label comes from formatting the get_again_s string with the
 * seconds left.
 */
package com.ixmenex.opal.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixmenex.opal.R;

public class TimerVerificationUtil extends CountDownTimer {
    private Context mContext;
    private TextView mTextView;
    private boolean mIsGetVerification;

    /**
     * @param millisInFuture    总时长
     * @param countDownInterval 间隔时间
     */

    public TimerVerificationUtil(long millisInFuture, long countDownInterval,
                                 Context context, TextView textView, boolean isGetVerificationCode) {
        super(millisInFuture, countDownInterval);
        mContext = context;
        mTextView = textView;
        mIsGetVerification = isGetVerificationCode;
    }

    public boolean isIsGetVerification() {
        return mIsGetVerification;
    }

    public void setIsGetVerification(boolean mIsGetVerification) {
        this.mIsGetVerification = mIsGetVerification;
    }

    @Override
    public void onTick(long millisUntilFinished) {// 每隔countDownInterval秒调用一次
        // Because the flag is cleared on each tick rather than once at start, a caller that sets
        // it true mid-countdown sees it false again at the next tick.
        mIsGetVerification = false;
        mTextView.setEnabled(false);
        mTextView.setText(String.format(
                mContext.getResources().getString(R.string.get_again_s),
                (millisUntilFinished / 1000 + 1)));// 设置倒计时时间
        mTextView.setBackground(mContext.getResources().getDrawable(
                R.drawable.gray_15));
    }

    @Override
    public void onFinish() { // 计时结束时调用
        mIsGetVerification = true;
        mTextView.setText(mContext.getResources().getString(
                R.string.get_again));
        mTextView.setEnabled(true);
        mTextView.setBackground(mContext.getResources().getDrawable(
                R.drawable.orange_15));
    }
}
