/*
 * Shows team entries with an avatar, a user name, a remaining count and a live countdown. A
 * java.util.Timer ticks once a second, takes a second off each countdown bean and has RecyclerView
 * rebind that row. The bind then formats the bean's remaining milliseconds as hh:mm:ss. The timer
 * starts in the constructor and is cancelled when the adapter leaves its RecyclerView or the
 * activity is finishing. It restarts on a later attach when no timer is set. The countdown list is
 * read at the same positions as the data list, so it needs at least getItemCount entries.
 */
package com.ixmenex.opal.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.SingleDetailResponseData;
import com.ixmenex.opal.bean.TimeDownBean;
import com.ixmenex.opal.util.ImageUtil;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ParticipateSingleAdapter extends RecyclerView.Adapter<ParticipateSingleAdapter.ParticipateSingleViewHolder> {
    private List<SingleDetailResponseData.DataBean.GroupTeamListBean> mData;
    private Context mContext;
    private List<TimeDownBean> mTimeDownBeanList;
    public OnItemClickListener itemClickListener;
    /**
     * The running timer, or null after detachment. onAttachedToRecyclerView checks it so a second
     * timer is not started while one is set.
     */
    private Timer mTimer;

    public ParticipateSingleAdapter(List<SingleDetailResponseData.DataBean.GroupTeamListBean> data, Context context, List<TimeDownBean> timeDownBeanList) {
        mData = data;
        mContext = context;
        mTimeDownBeanList = timeDownBeanList;
        startTime();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private void startTime() {
        final Timer timer = new Timer();
        mTimer = timer;
        // The first tick runs at once (delay 0), then every 1000 ms on the timer's own background
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // mContext must be an Activity, because each tick casts it to check isFinishing
                // and to post work onto the UI thread.
                if (((Activity) mContext).isFinishing()) {
                    timer.cancel();
                    return;
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mTimeDownBeanList.size(); i++) {
                            long time = mTimeDownBeanList.get(i).getUseTime();
                            // Only countdowns above 1000 ms are reduced, so a bean stops changing
                            // once it is at or below one second. For example, 2500 becomes 1500,
                            // then 500, and then stays at 500.
                            if (time > 1000) {
                                time -= 1000;
                                mTimeDownBeanList.get(i).setUseTime(time);
                                if (time <= 1000) {
                                    notifyItemChanged(i);
                                } else {
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The constructor has already started a timer, so this starts one only after a detach has
        // cancelled and cleared it.
        if (mTimer == null) {
            startTime();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancelling stops further ticks, and nulling lets a later attach start a fresh timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @NonNull
    @Override
    public ParticipateSingleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ParticipateSingleViewHolder viewHolder = new ParticipateSingleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_participate_single, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ParticipateSingleViewHolder participateSingleViewHolder, int i) {
        // The avatar path is appended to a fixed host prefix and loaded with the shared avatar
        // request options.
        Glide.with(mContext).load("https://shop.example" + mData.get(i).getAvatar()).apply(ImageUtil.avatarOptions).into(participateSingleViewHolder.mAvatarImage);
        participateSingleViewHolder.mSingleName.setText(mData.get(i).getUserName());
        participateSingleViewHolder.mRemainNumber.setText(String.valueOf(mData.get(i).getLessNumber()));
        try {
            setTime(participateSingleViewHolder, i);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void setTime(ParticipateSingleViewHolder participateSingleViewHolder, int i) throws ParseException {
        // The countdown bean at the same position as the data row supplies the remaining
        // milliseconds.
        TimeDownBean bean = mTimeDownBeanList.get(i);
        // At 1000 ms or less the remain-time text is cleared.
        if (bean.getUseTime() > 1000) {
            long time = bean.getUseTime();
            participateSingleViewHolder.mRemainTime.setVisibility(View.VISIBLE);
            // Milliseconds are cut down to whole seconds by integer division, so 3661500 ms gives
            // 3661.
            setTimeShow(time / 1000, participateSingleViewHolder);
        } else {
            participateSingleViewHolder.mRemainTime.setText("");
        }
    }

    private void setTimeShow(long time, ParticipateSingleViewHolder participateSingleViewHolder) {
        //大小时间转换
        int hour = (int) (time / 3600);
        int minute = (int) (time / 60 % 60);
        int second = (int) (time % 60);

        if (--second < 0) {
            second = 59;
            if (--minute < 0) {
                minute = 59;
                hour--;
            }
        }

        // Values under 10 get a leading zero, and hours of 100 or more print all their digits.
        String shi = hour < 10 ? "0" + hour : "" + hour;
        String fen = minute < 10 ? "0" + minute : "" + minute;
        String miao = second < 10 ? "0" + second : "" + second;

        String timeStr = shi + ":" + fen + ":" + miao;
        participateSingleViewHolder.mRemainTime.setText(timeStr);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ParticipateSingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.single_avatar_image)
        ImageView mAvatarImage;
        @BindView(R.id.single_name)
        TextView mSingleName;
        @BindView(R.id.remain_number)
        TextView mRemainNumber;
        @BindView(R.id.remain_time)
        TextView mRemainTime;

        public ParticipateSingleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener field is read at click time, so setItemClickListener may be called
            // after rows exist. Clicks before then are ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }
}
