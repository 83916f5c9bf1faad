/*
 * Robolectric tests of the custom-product flow: choosing a type and sex, answering the eleven
 * questions, customizing the cover, and buying, reordering or reviewing a questionnaire record.
 * main() builds the app's main screen and keeps its controller so that closeApp() destroys it
 * after each test. record() returns the signed-in consumer's seeded record, which most tests build
 * on. Screens are chained through next() and popups through window(), and results of pickers and
 * camera are delivered by hand. item() and laidOut() force a RecyclerView to lay out so its rows
 * can be tapped or read.
 */
package com.ixmenex.opal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;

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
import com.ixmenex.opal.bean.ChooseProductIntentData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import shopserver.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomTest extends ShopTest {
    private static final String PHONE = "13800000000";
    /**
     * Null until main() runs; closeApp() destroys it only in that case.
     */
    private ActivityController<MainActivity> app;

    /** The app's main screen, landing on the custom tab; destroyed after the test so its fragments leave EventBus. */
    private MainActivity main() {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        return app.get();
    }

    @After
    public void closeApp() {
        if (app != null) app.destroy();
    }

    /**
     * From the custom tab through type, sex and the eleven questions in the app's order to the summary; the answers cached
     * between the questions reach the submitted record and its recipe.
     */
    @Test
    public void answersQuestionnaireAndSubmitsCachedAnswers() throws Exception {
        signIn(PHONE);
        MainActivity main = main();
        main.findViewById(R.id.start_custom).performClick();
        // The custom tab's start button opens the type chooser, which loads its two types from the
        // server.
        Activity screen = next(main, ChooseCustomTypeActivity.class);
        RecyclerView types = screen.findViewById(R.id.choose_custom_type_recycle);
        await(() -> types.getAdapter().getItemCount() == 2);
        // Picks the second type (index 1) and the second sex; the summary later shows the chosen
        // type's name and the woman label.
        item(types, 1).performClick();
        tap(screen.findViewById(R.id.start_survey));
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
            // order.size() is the 1-based number of the current screen, so picks vary with
            // position: the third screen with 3 options picks 0, the fourth picks 1.
            int pick = order.size() % options.getAdapter().getItemCount();
            chosen.add(pick);
            item(options, pick).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The last question opens the summary popup instead of another screen, so a missing
            // started activity ends the loop.
            if (next == null) break;
            // The next question's class is read from the started intent, so the loop follows
            // whatever order the app uses.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // The app asks the tenth and eleventh questions before the ninth, at loop positions 8, 9
        // and 10.
        assertEquals(QuestionTenActivity.class.getSimpleName(), order.get(8));
        assertEquals(QuestionElevenActivity.class.getSimpleName(), order.get(9));
        assertEquals(QuestionNineActivity.class.getSimpleName(), order.get(10));
        View popup = window(R.id.option_result_submit);
        String summary = texts(laidOut(popup.findViewById(R.id.option_result_recycle)));
        assertTrue(summary.contains("定制身体乳") && summary.contains(main.getString(R.string.sex_woman)) && summary.contains("您期望的使用频率"));

        // The store's live list, so its size grows when the server saves the submission.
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
        // The recipe is "RX002" followed by the 1-based option chosen for each of the 11
        // questions; picks 1, 2, 0 would start it "RX002231".
        StringBuilder recipe = new StringBuilder("RX002");
        for (int i = 0; i < 11; i++) {
            @SuppressWarnings("unchecked") List<Row> options = (List<Row>) titles.get(i).get("optionList");
            // The record keeps answers in question order, so each relation's option id must be the
            // one picked on that question's screen.
            assertEquals(options.get(chosen.get(i)).id(), relations.get(i).num("questionnaireOptionId"));
            recipe.append(chosen.get(i) + 1);
        }
        assertEquals(recipe.toString(), record.str("recipeNumber"));
    }

    /** The record's cover gets a gallery pick, a camera shot cropped to the cover, a label and the licence, and is kept. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void customizesCoverWithImageLabelAndLicence() throws Exception {
        signIn(PHONE);
        Row record = record();
        // The stored label is changed first, so seeing it in the edit box proves the screen loaded
        // the record.
        record.put("text", "旧标签");
        CoverCustomizationActivity cover = Robolectric.buildActivity(CoverCustomizationActivity.class,
                new Intent().putExtra("recordId", record.id())).setup().get();
        EditText label = cover.findViewById(R.id.label_edit);
        await(() -> label.getText().toString().equals("旧标签"));
        shadowOf(cover.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A gallery pick goes to crop with the picked URI unchanged.
        assertEquals(picked, crop(cover, R.id.tv_photo, new Intent().setData(picked)).getData());
        Intent crop = crop(cover, R.id.tv_photograph, null);
        // A camera shot goes to crop through the app's FileProvider URI, not a raw file path.
        assertEquals("com.ixmenex.opal.FileProvider", crop.getData().getAuthority());
        Bitmap shot = Bitmap.createBitmap(102, 70, Bitmap.Config.ARGB_8888);
        // The crop output is written as a real 102×70 JPEG to the path in EXTRA_OUTPUT before
        // success is returned, since the screen reads that file.
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(cover).receiveResult(crop, Activity.RESULT_OK, new Intent());
        label.setText("送给妈妈");
        tap(cover.findViewById(R.id.complete));
        // Completing without agreeing to the licence only shows a toast.
        assertEquals(cover.getString(R.string.please_agree_agreement_first), ShadowToast.getTextOfLatestToast());
        tap(cover.findViewById(R.id.picture_license_required));
        View licence = window(R.id.read_agree);
        assertTrue(texts(licence).contains("用户协议"));
        licence.findViewById(R.id.read_agree).performClick();
        tap(cover.findViewById(R.id.complete));
        // Completion uploads first, so the test waits for the next started activity before reading
        // it.
        await(() -> shadowOf(cover).peekNextStartedActivity().getComponent() != null);
        assertTrue(texts(next(cover, CustomProductActivity.class)).contains(record.str("recipeNumber")));
        assertEquals("送给妈妈", record.str("text"));
        // The uploaded cover is stored under the server's upload path, and the bottle image is set
        // to the same path.
        assertTrue(record.str("customImg").startsWith("/profile/upload/"));
        assertEquals(record.str("customImg"), record.str("bottleCompositeImg"));
    }

    /** Picks the source in the picture popup, returns its result, and gives the crop request that follows. */
    private static Intent crop(Activity cover, int source, Intent result) {
        tap(cover.findViewById(R.id.custom_image));
        // window(source) finds the open picture popup holding that option.
        window(source).findViewById(source).performClick();
        // The camera or gallery result is delivered by hand; the screen responds by starting a
        // crop for a result, which is taken next.
        shadowOf(cover).receiveResult(shadowOf(cover).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        Intent crop = shadowOf(cover).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        return crop;
    }

    /** The custom product from its record: buy now and add to cart need a specification, modify reopens the cover. */
    @Test
    public void buysAddsToCartAndModifiesCustomProduct() throws Exception {
        signIn(PHONE);
        Row record = record();
        CustomProductActivity product = Robolectric.buildActivity(CustomProductActivity.class, new Intent().putExtra("id", record.id())).setup().get();
        await(() -> texts(product).contains(record.str("recipeNumber")));
        tap(product.findViewById(R.id.buy_now));
        // reopenSpecification returns the quantity shown in the popup, which the buy intent must
        // carry.
        int shown = reopenSpecification(R.id.determine_order, product.findViewById(R.id.buy_now));
        specification(1).findViewById(R.id.determine_order).performClick();
        Intent order = shadowOf(product).getNextStartedActivity();
        ChooseProductIntentData bought = new Gson().fromJson(order.getStringExtra("productMessage"), ChooseProductIntentData.class);
        // Type 3 marks a custom product, carrying the record id and recipe number to checkout.
        assertEquals(3, bought.getProductType());
        assertEquals(record.id(), bought.getQuestionnaireRecordId());
        assertEquals(record.str("recipeNumber"), bought.getRecipeNumber());
        assertEquals(shown, bought.getQuantity());

        tap(product.findViewById(R.id.add_shopping_cart));
        View popup = specification(-1);
        popup.findViewById(R.id.determine_order).performClick();
        // Confirming with no specification chosen (value -1) is refused with a toast.
        assertEquals(product.getString(R.string.please_select_product_specifications), ShadowToast.getTextOfLatestToast());
        ((ViewGroup) item(popup.findViewById(R.id.specification_recycle), 0).findViewById(R.id.vg_skuItem)).getChildAt(0).performClick();
        popup.findViewById(R.id.determine_order).performClick();
        // Adding to the cart is asynchronous, so the cart row for this record is awaited before
        // its type is checked.
        await(() -> server.store.first("cart", c -> c.num("questionnaireRecordId") == record.id()) != null);
        assertEquals(3, server.store.first("cart", c -> c.num("questionnaireRecordId") == record.id()).num("productType"));

        tap(product.findViewById(R.id.custom_modification_bottle_layout));
        // Modify reopens the cover screen for this record.
        assertEquals(record.id(), shadowOf(product).getNextStartedActivity().getIntExtra("recordId", 0));
    }

    /** A record the server refuses (another user's) leaves the custom product empty; its report button still opens that record's report. */
    @Test
    public void refusedRecordStillOpensReport() throws Exception {
        // The record is taken for PHONE before signing in as another user, whose request for it
        // the server refuses.
        int id = record().id();
        signIn("13000000000");
        CustomProductActivity product = Robolectric.buildActivity(CustomProductActivity.class, new Intent().putExtra("id", id)).setup().get();
        awaitToast("定制记录不存在");
        tap(product.findViewById(R.id.view_analysis_report));
        // The report button uses the id from the intent, not loaded data, so it still opens the
        // report for that id.
        assertEquals(id, next(product, AnalysisReportActivity.class).getIntent().getIntExtra("id", 0));
    }

    /** The open specification popup, with the value of the given position (if any) chosen. */
    private static View specification(int value) {
        View popup = window(R.id.determine_order);
        // Value -1 leaves the popup untouched; otherwise the child at that index in the first
        // group is clicked.
        if (value >= 0) ((ViewGroup) item(popup.findViewById(R.id.specification_recycle), 0).findViewById(R.id.vg_skuItem)).getChildAt(value).performClick();
        return popup;
    }

    /** The history from the custom tab: a bought record opens its report, and buying it again orders it. */
    @Test
    public void historyOpensReportAndBuysAgain() throws Exception {
        signIn(PHONE);
        Row record = record();
        MainActivity main = main();
        main.findViewById(R.id.custom_history).performClick();
        HistoryCustomActivity history = next(main, HistoryCustomActivity.class);
        RecyclerView rows = history.findViewById(R.id.history_custom_recycle);
        // The consumer has exactly one history row, the seeded record.
        await(() -> rows.getAdapter().getItemCount() == 1);
        View row = item(rows, 0);
        // A record already bought shows the buy again label on its row.
        assertTrue(texts(row).contains(history.getString(R.string.buy_again)));
        tap(row.findViewById(R.id.view_report));
        assertEquals(record.id(), next(history, AnalysisReportActivity.class).getIntent().getIntExtra("id", 0));
        tap(row.findViewById(R.id.buy_again));
        DetermineOrderActivity checkout = next(history, DetermineOrderActivity.class);
        assertTrue(texts(checkout).contains("定制面部精华") && texts(checkout).contains(record.str("recipeNumber")));
        // The default address is awaited so commit has somewhere to ship.
        await(() -> texts(checkout).contains("南京西路"));
        tap(checkout.findViewById(R.id.commit_order));
        // The seeded record counts one bought, so committing the reorder raises its quantity to 2.
        await(() -> record.num("quantity") == 2);
    }

    /** The report lists each answer and a formula whose lines follow the answers (dry skin, hydration). */
    @Test
    public void analysisReportShowsAnswersAndFormula() throws Exception {
        signIn(PHONE);
        AnalysisReportActivity report = Robolectric.buildActivity(AnalysisReportActivity.class, new Intent().putExtra("id", record().id())).setup().get();
        RecyclerView answers = report.findViewById(R.id.report_question_recycler);
        // All 11 answers must load before the list is laid out and read.
        await(() -> answers.getAdapter().getItemCount() == 11);
        assertTrue(texts(laidOut(answers)).contains("您的肤质\n干性"));
        String formula = texts(laidOut(report.findViewById(R.id.ingredients_recycler)));
        // The formula includes the lines matching the seeded answers and leaves out one they do
        // not call for.
        assertTrue(formula.contains("角鲨烷") && formula.contains("透明质酸") && !formula.contains("烟酰胺"));
    }

    /** Rules: no type chosen keeps the survey from starting; the server refuses a submission that leaves a question unanswered. */
    @Test
    public void unansweredQuestionIsRefused() throws Exception {
        signIn(PHONE);
        ChooseCustomTypeActivity choose = Robolectric.buildActivity(ChooseCustomTypeActivity.class).setup().get();
        RecyclerView types = choose.findViewById(R.id.choose_custom_type_recycle);
        await(() -> types.getAdapter().getItemCount() == 2);
        tap(choose.findViewById(R.id.start_survey));
        assertEquals(choose.getString(R.string.please_choose_custom_type), ShadowToast.getTextOfLatestToast());
        // Without a type, start only toasts and no next screen is started.
        assertNull(shadowOf(choose).getNextStartedActivity());

        // Writes the cached answers straight into the preferences the questions use, holding one
        // answer for questionnaire 1, so the cover screen submits an incomplete set.
        choose.getSharedPreferences("questionChoose", Context.MODE_PRIVATE).edit().putString("questionRequestData",
                "{\"questionnaireId\":1,\"relationList\":[{\"questionnaireTitleId\":1,\"questionnaireOptionId\":1}]}").commit();
        int before = server.store.table("questionnaireRecord").size();
        Robolectric.buildActivity(CoverCustomizationActivity.class).setup();
        // The cover screen submits the cached answers on start; the server refuses with a toast
        // asking for the questions to be answered, and no record is added.
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("请回答问题"));
        assertEquals(before, server.store.table("questionnaireRecord").size());
    }

    /** The consumer's seeded record (first option of each question, one bought). */
    private Row record() {
        int user = server.store.first("user", u -> u.str("phonenumber").equals(PHONE)).id();
        // The seeded record for the consumer, with the first option for each question and one
        // bought.
        return server.store.first("questionnaireRecord", r -> r.num("userId") == user);
    }

    private static View item(RecyclerView list, int position) {
        // Without layout, findViewHolderForAdapterPosition returns null, so the list is laid out
        // first.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list laid out on a tall screen, so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        // An exact 1080×4000 size is tall enough for every row of these lists to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
