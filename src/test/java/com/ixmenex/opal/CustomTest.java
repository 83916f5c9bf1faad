package com.ixmenex.opal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixmenex.opal.activity.AnalysisReportActivity;
import com.ixmenex.opal.activity.ChooseCustomTypeActivity;
import com.ixmenex.opal.activity.CoverCustomizationActivity;
import com.ixmenex.opal.activity.CustomProductActivity;
import com.ixmenex.opal.activity.DetermineOrderActivity;
import com.ixmenex.opal.activity.HistoryCustomActivity;
import com.ixmenex.opal.activity.MainActivity;
import com.ixmenex.opal.activity.QuestionElevenActivity;
import com.ixmenex.opal.activity.QuestionNineActivity;
import com.ixmenex.opal.activity.QuestionOneActivity;
import com.ixmenex.opal.activity.QuestionTenActivity;
import com.ixmenex.opal.activity.SexChooseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import android.support.v7.widget.RecyclerView;

import shopserver.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomTest extends ShopTest {
    private static final String PHONE = "13800000000";

    /** J51: from the custom tab through type, sex and the eleven questions in the app's order to the summary; the cached answers reach the record. */
    @Test
    public void answersQuestionnaireAndSubmitsCachedAnswers() throws Exception {
        signIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start_custom).performClick();
        Activity screen = next(main, ChooseCustomTypeActivity.class);
        RecyclerView types = screen.findViewById(R.id.choose_custom_type_recycle);
        await(() -> types.getAdapter().getItemCount() == 2);
        item(types, 1).performClick();
        screen.findViewById(R.id.start_survey).performClick();
        screen = next(screen, SexChooseActivity.class);
        RecyclerView sexes = screen.findViewById(R.id.sex_choose_recycle);
        await(() -> sexes.getAdapter().getItemCount() == 2);
        item(sexes, 1).performClick();
        screen = next(screen, QuestionOneActivity.class);
        RecyclerView first = screen.findViewById(R.id.question_recycle);
        await(() -> first.getAdapter().getItemCount() > 0);
        List<String> order = new ArrayList<>();
        List<Integer> chosen = new ArrayList<>();
        while (true) {
            order.add(screen.getClass().getSimpleName());
            RecyclerView options = screen.findViewById(R.id.question_recycle);
            int pick = order.size() % options.getAdapter().getItemCount();
            chosen.add(pick);
            item(options, pick).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) break;
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        assertEquals(QuestionTenActivity.class.getSimpleName(), order.get(8));
        assertEquals(QuestionElevenActivity.class.getSimpleName(), order.get(9));
        assertEquals(QuestionNineActivity.class.getSimpleName(), order.get(10));
        View popup = window(R.id.option_result_submit);
        String summary = texts(laidOut(popup.findViewById(R.id.option_result_recycle)));
        assertTrue(summary.contains("定制身体乳") && summary.contains(main.getString(R.string.sex_woman)) && summary.contains("您期望的使用频率"));

        List<Row> records = server.store.table("questionnaireRecord");
        int before = records.size();
        popup.findViewById(R.id.option_result_submit).performClick();
        next(screen, CoverCustomizationActivity.class);
        await(() -> records.size() > before);
        Row record = records.get(before);
        Row questionnaire = server.store.find("questionnaire", record.num("questionnaireId"));
        assertEquals(1, questionnaire.num("sex"));
        @SuppressWarnings("unchecked") List<Row> titles = (List<Row>) questionnaire.get("titleList");
        @SuppressWarnings("unchecked") List<Row> relations = (List<Row>) record.get("relationList");
        for (int i = 0; i < 11; i++) {
            @SuppressWarnings("unchecked") List<Row> options = (List<Row>) titles.get(i).get("optionList");
            assertEquals(options.get(chosen.get(i)).id(), relations.get(i).num("questionnaireOptionId"));
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static View item(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list laid out on a tall screen, so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
