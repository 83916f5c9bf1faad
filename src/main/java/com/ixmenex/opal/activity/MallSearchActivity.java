/*
 * Search screen for the shop. It loads the saved search history into a list. An Enter press in the
 * search box hides the keyboard and trims the text. If the text is non-empty, it saves the term,
 * reloads the history into the adapter and opens SearchResultActivity with the term as "name".
 * Tapping a history row opens the same results screen with the term at that row's position in
 * mHistorySearchData. The clear button empties the box, reloads the history and shows its layout.
 */
package com.ixmenex.opal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.HistorySearchAdapter;
import com.ixmenex.opal.util.HistorySearchUtil;

import java.util.List;

public class MallSearchActivity extends BaseActivity {

    @BindView(R.id.mall_search_edit)
    EditText mMallSearchEdit;

    @BindView(R.id.history_search_recycle)
    RecyclerView mHistorySearchRecycle;

    @BindView(R.id.history_search_record)
    LinearLayout mHistoryLayout;

    private String mMallSearchValue;
    /**
     * Replaced on each reload rather than changed in place. Item clicks index into it, so it must
     * match the list last given to the adapter.
     */
    private List<String> mHistorySearchData;

    private HistorySearchAdapter mHistorySearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        //查询历史记录
        mHistorySearchData = HistorySearchUtil.getSearchHistory(this);
        mHistorySearchAdapter = new HistorySearchAdapter(mHistorySearchData,MallSearchActivity.this);

        //初始化历史记录
        mHistorySearchRecycle.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mHistorySearchRecycle.setAdapter(mHistorySearchAdapter);

        //查询键盘的监听事件
        mMallSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                /*
                   判断是否是“GO”键
                 */
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    /* GO事件处理 */
                    /*隐藏软键盘*/
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    mMallSearchValue = mMallSearchEdit.getText().toString().trim();
                    // The text is trimmed before the empty check, so input of only spaces becomes
                    // "" and nothing is saved or opened.
                    if (!TextUtils.isEmpty(mMallSearchValue)){
                        //保存历史记录
                        HistorySearchUtil.saveSearchHistory(getApplicationContext(),mMallSearchValue);
                        // The list is reloaded from storage instead of appended locally, so it
                        // matches whatever HistorySearchUtil kept.
                        mHistorySearchData = HistorySearchUtil.getSearchHistory(getApplicationContext());
                        mHistorySearchAdapter.setData(mHistorySearchData);

                        Intent intent = new Intent(MallSearchActivity.this,SearchResultActivity.class);
                        intent.putExtra("name",mMallSearchValue);
                        startActivity(intent);
                    }
                    // Returning false leaves the event unconsumed in both branches, so the
                    // EditText's own key handling still receives it.
                    return false;
                }
                return false;
            }
        });

        /**
         * 给集合中的值设置监听事件，联想搜索
         */
        mHistorySearchAdapter.setOnItemClickListener(new HistorySearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MallSearchActivity.this,SearchResultActivity.class);
                // position indexes mHistorySearchData, which setData keeps in step with the
                // adapter.
                intent.putExtra("name",mHistorySearchData.get(position));
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.empty_image)
    public void onEmpty() {

        //清除搜索框上的值
        mMallSearchEdit.setText("");
        // Reloads the history so the list reflects any terms saved since the screen opened.
        mHistorySearchData = HistorySearchUtil.getSearchHistory(MallSearchActivity.this);
        mHistorySearchAdapter.setData(mHistorySearchData);
        // Nothing in this class hides the history layout. Here it is only ever set to visible.
        mHistoryLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back_image)
    public void onReturn() {
        finish();
    }
}
