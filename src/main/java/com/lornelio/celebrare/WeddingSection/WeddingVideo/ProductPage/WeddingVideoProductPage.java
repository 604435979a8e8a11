/*
 * Product screen for one wedding invitation video, picked by the video_id extra of the launching
 * Intent. onCreate does all the work in one pass. It secures the window, binds views and starts an
 * asynchronous Firestore read of the video document, whose result goes to VideoDocumentListener.
 * It also wires five mutually exclusive price checkboxes that rewrite the shown and struck-through
 * prices from basePrice, and loads five embedded sample players into WebViews. Finally it fills a
 * carousel of fixed reviews and an accordion FAQ list and attaches navigation and order buttons.
 * The public fields set here are visible to the listener objects that receive this activity.
 */
package com.lornelio.celebrare.WeddingSection.WeddingVideo.ProductPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.lornelio.celebrare.R;
import com.lornelio.celebrare.WeddingSection.WeddingVideo.videoCatogoryPage.video_category_page;
import com.google.firebase.firestore.FirebaseFirestore;

import listeners.VideoDocumentListener;

import reviews.ReviewPagerAdapter;

import transformers.ReviewPageTransformer;

import videoproduct.FaqListAdapter;
import videoproduct.WhatsappOrderClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class WeddingVideoProductPage extends Activity {


    public TextView titleText;
    public TextView priceText;
    /**
     * Bound to the same id that the thumbnail and sample listeners toggle between GONE and
     * VISIBLE.
     */
    public WebView sampleVideoView;
    public ViewPager2 reviewPager;
    public ExpandableListView faqList;
    /**
     * Question texts shown as the FAQ group rows; they are also the keys of faqAnswers.
     */
    public ArrayList<String> faqQuestions;
    /**
     * Scratch list that setCurrentAnswers replaces on each pass of the FAQ loop; each pass then
     * stores it as a map value.
     */
    public ArrayList<String> currentAnswers;
    /**
     * Builds a new list rather than clearing the old one, so each question in faqAnswers keeps its
     * own answer list. Clearing and reusing one list would leave every map entry pointing at the
     * answers written last.
     */
    public final void setCurrentAnswers(String[] answers) {
        this.currentAnswers = new ArrayList<>();
        Collections.addAll(currentAnswers, answers);
    }
    /**
     * Maps each question string to its answer lines; FaqListAdapter receives this map together
     * with faqQuestions.
     */
    public HashMap<String, ArrayList<String>> faqAnswers;
    public FaqListAdapter faqAdapter;
    /**
     * Overwritten in onCreate from the Intent extra, so the empty default holds only until
     * onCreate runs.
     */
    public String videoId = "";
    /**
     * Child index passed to reviewPager.getChildAt to reach the pager's first inner view.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Price in rupees that the five checkbox options offset by -100, 0, +100, +200 or +300.
     */
    public int basePrice = 999;

    public TextView strikePriceText;
    public CheckBox checkBox1;
    public CheckBox checkBox2;
    public CheckBox checkBox3;
    public CheckBox checkBox4;
    public CheckBox checkBox5;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // FLAG_SECURE is set on the window before any content is shown, so the system treats the
        // screen as secure and blocks screenshots and display on non-secure outputs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_video_product_page);

        Intent intent = getIntent();
        // Both the Firestore document path and the header text below use this value.
        videoId = intent.getStringExtra("video_id");

        priceText = findViewById(R.id.wedding_video_product_video_price);
        titleText = findViewById(R.id.wedding_video_product_video_title);
        sampleVideoView = findViewById(R.id.wedding_video_product_sample_image_2);

        checkBox1 = findViewById(R.id.additionalPriceCheckBox1);
        checkBox2 = findViewById(R.id.additionalPriceCheckBox2);
        checkBox3 = findViewById(R.id.additionalPriceCheckBox3);
        checkBox4 = findViewById(R.id.additionalPriceCheckBox4);
        checkBox5 = findViewById(R.id.additionalPriceCheckBox5);

        // The back arrow behaves like the system back key.
        findViewById(R.id.wedding_section_list_view_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = findViewById(R.id.wedding_section_screen_need_help_button);

        // The two leading spaces pad the id inside the header text view.
        title.setText("  " + videoId);

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The read runs asynchronously and onCreate carries on without waiting.
        // VideoDocumentListener receives the completed task, along with this activity and the
        // integer 5.
        db.collection("video_invite")
                .document("allVideos").collection("video")
                .document(videoId).get()
                .addOnCompleteListener(new VideoDocumentListener(5, WeddingVideoProductPage.this));

        // Shows the raw id briefly as soon as the read has been started, before any result
        // arrives.
        Toast.makeText(WeddingVideoProductPage.this, videoId,
                Toast.LENGTH_SHORT).show();

        strikePriceText = findViewById(R.id.wedding_video_product_video_strike_price);




        // One shared listener makes the five checkboxes act as a single choice. Checking a box
        // unchecks the other four. Those programmatic unchecks call back into this listener with
        // isChecked false and are ignored, and CompoundButton skips the callback for boxes that
        // are already unchecked.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Unchecking a box leaves the last shown prices as they were.
                if (isChecked) {
                    if (buttonView != checkBox1)
                        checkBox1.setChecked(false);

                    if (buttonView != checkBox2)
                        checkBox2.setChecked(false);
                    if (buttonView != checkBox3)
                        checkBox3.setChecked(false);
                    if (buttonView != checkBox4)
                        checkBox4.setChecked(false);
                    if (buttonView != checkBox5)
                        checkBox5.setChecked(false);

                    int newPrice = 0;

                    // With basePrice 999, box1 gives 899, box2 999, box3 1099, box4 1199 and box5
                    // 1299.
                    switch (buttonView.getId()) {
                        case R.id.additionalPriceCheckBox1:
                            newPrice = basePrice - 100;
                            break;
                        case R.id.additionalPriceCheckBox2:
                            newPrice = basePrice;
                            break;
                        case R.id.additionalPriceCheckBox3:
                            newPrice = basePrice + 100;
                            break;
                        case R.id.additionalPriceCheckBox4:
                            newPrice = basePrice + 200;
                            break;
                        case R.id.additionalPriceCheckBox5:
                            newPrice = basePrice + 300;
                            break;
                    }

                    // The struck-through price is twice the selling price plus one; for example
                    // 899 gives 1799 and 1299 gives 2599.
                    int strikePrice = (newPrice * 2) + 1;

                    strikePriceText.setText("Rs " + strikePrice);

                    // Looks the price view up again; it is the same view already held in
                    // priceText.
                    TextView disPrice = findViewById(R.id.wedding_video_product_video_price);
                    disPrice.setText("Rs " + newPrice);

                }
            }
        };

        checkBox1.setOnCheckedChangeListener(listener);
        checkBox2.setOnCheckedChangeListener(listener);
        checkBox3.setOnCheckedChangeListener(listener);
        checkBox4.setOnCheckedChangeListener(listener);
        checkBox5.setOnCheckedChangeListener(listener);


        // Each sample WebView receives an inline HTML page that holds an embedded YouTube iframe
        // sized to fill the view.
        WebView sample_web = findViewById(R.id.imageRectangleFourteen8);
        String iframe1 = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/2elXPVXOkqQ?si=9EUAMiqOEIa_ePBI\" title=\"YouTube video player\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\" allowfullscreen></iframe>";
        sample_web.loadData(iframe1,
                "text/html", "utf-8");
        // JavaScript is enabled so that the embedded player's scripts can run.
        sample_web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing URLs to an
        // external browser app.
        sample_web.setWebViewClient(new WebViewClient());


        // The remaining four samples repeat the same setup, each with its own WebView and embed.
        WebView sample_2_web = findViewById(R.id.wedding_video_product_sample1);
        String iframe2 = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/KqZFEOfxCMA?si=Yrf8X5y7RUzTqZyO\" title=\"YouTube video player\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\" allowfullscreen></iframe>";
        sample_2_web.loadData(iframe2,
                "text/html", "utf-8");
        sample_2_web.getSettings().setJavaScriptEnabled(true);
        sample_2_web.setWebViewClient(new WebViewClient());

        WebView sample_3_web = findViewById(R.id.wedding_video_product_sample2);
        String iframe3 = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/ilkjBuEA8sA?si=HqMm1QADcyLIGn83\" title=\"YouTube video player\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\" allowfullscreen></iframe>";
        sample_3_web.loadData(iframe3,
                "text/html", "utf-8");
        sample_3_web.getSettings().setJavaScriptEnabled(true);
        sample_3_web.setWebViewClient(new WebViewClient());

        WebView sample_4_web = findViewById(R.id.wedding_video_product_sample3);
        String iframe4 = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/huCuyswT7xQ?si=SZPrYWtU44etu5f9\" title=\"YouTube video player\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\" allowfullscreen></iframe>";
        sample_4_web.loadData(iframe4,
                "text/html", "utf-8");
        sample_4_web.getSettings().setJavaScriptEnabled(true);
        sample_4_web.setWebViewClient(new WebViewClient());

        WebView sample_5_web = findViewById(R.id.wedding_video_product_sample4);
        String iframe5 = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/A0XoV8vt4J4?si=ptsDEl9dSV51Femf\" title=\"YouTube video player\" title=\"YouTube video player\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\" allowfullscreen></iframe>";
        sample_5_web.loadData(iframe5,
                "text/html", "utf-8");
        sample_5_web.getSettings().setJavaScriptEnabled(true);
        sample_5_web.setWebViewClient(new WebViewClient());

        // adding reviews in viewPager

        ArrayList<String> slideDescriptions = new ArrayList<>();
        // The four lists are parallel: index i in each describes the same review. Add entries to
        // all four together and keep the lists equal in length.
        ArrayList<String> slideTitles = new ArrayList<>();
        ArrayList<Integer> slideImages = new ArrayList<>();
        ArrayList<Integer> slideRatings = new ArrayList<>();



        slideDescriptions.add("Thank you for creating my invitation video so wonderfully.");
        slideTitles.add("Aman Kapoor");
        slideImages.add(R.drawable.wedding_video_home__review_user_profile_1);
        slideRatings.add(R.drawable.wedding_video_home__review_user_review_4);

        slideDescriptions.add(" This is perfect, thanks for all the efforts...");
        slideTitles.add("Kavya Rao");
        slideImages.add(R.drawable.wedding_video_home__review_user_profile_2);
        slideRatings.add(R.drawable.wedding_video_home__review_user_review_2);

        slideDescriptions.add("Thanks for understanding. I am actually very busy these days. Thank you for these special videos.");
        slideTitles.add("Pooja Nair");
        slideImages.add(R.drawable.wedding_video_home__review_user_icon_5);
        slideRatings.add(R.drawable.wedding_video_home__review_user_review_4);

        slideDescriptions.add(" Your invitation video and pdf cards are so amazing. Thank you so much.:)");
        slideTitles.add("Rahul Gupta");
        slideImages.add(R.drawable.wedding_video_home__review_user_review_3);
        slideRatings.add(R.drawable.wedding_video_home__review_user_review_icon_5);

        reviewPager = findViewById(R.id.wedding_video_product_review_screen_view_pager);

        // The adapter takes the lists in the order descriptions, titles, profile images, rating
        // images.
        ReviewPagerAdapter adapter = new ReviewPagerAdapter(
                slideDescriptions,
                slideTitles,
                slideImages,
                slideRatings
        );

        reviewPager.setAdapter(adapter);
        // Turning off clipping lets neighbouring review cards show beside the current one, within
        // the pager's padding.
        reviewPager.setClipToPadding(false);
        reviewPager.setClipChildren(false);
        // Keeps up to nine pages on each side laid out, which covers all four reviews, so none are
        // rebuilt while swiping.
        reviewPager.setOffscreenPageLimit(9);
        // ViewPager2's child at index 0 is its internal RecyclerView; disabling overscroll on it
        // removes the edge glow at the first and last review.
        reviewPager.getChildAt(DEFAULT_INDEX).setOverScrollMode(View.OVER_SCROLL_NEVER);




        // Transformers in the composite apply in the order added: first a 20-pixel gap between
        // pages, then ReviewPageTransformer with argument 5.
        CompositePageTransformer compositeTransformer = new CompositePageTransformer();
        compositeTransformer.addTransformer(new MarginPageTransformer(20));

        compositeTransformer.addTransformer(new ReviewPageTransformer(5));

        reviewPager.setPageTransformer(compositeTransformer);



        // adding all the questions

        faqQuestions = new ArrayList<>();
        // The answer loop below matches these strings with equals, so editing a question here
        // means editing the same text there.
        faqQuestions.add("Faces in general videos or eyes. can be added  ?");
        faqQuestions.add("Customize song possible ?");
        faqQuestions.add("I am not able to write full names due to the word limit. Is there any solution?");
        faqQuestions.add("How much time will it take to download the card after payment?");
        faqQuestions.add("Can I add my own photos to the invitations?");

        // adding all answers and storing pointer in an hashmap


        String arr1[] = {"It's a super easy process to create a wedding invitation with Invitely:",
                "1. Select the template","2. Click on \"Try this card\"","3. Fill the form with your details","4. Click on the \"Share\" button","5. Make the payment and download the card"};
        String arr2[] = {"Yes, it's possible. After filling the form, you can edit each page. Simply select the page and click on \"Edit this page\" to add a new text with your event name and details."};
        String arr3[] = {"Yes, you can fill the first name in the form, and after that, you will get an option to edit the page where you can add the full name."};
        String arr4[] = {"You will get your card instantly once you make the payment."};
        String arr5[] = {"Yes, you can add your photos to the card. After filling the details, you will get an option to edit the card where you can add your photos using the \"Add Image\" button."};

        faqAnswers = new HashMap<>();

        // Any question that matches none of the four named texts, including the fifth one, falls
        // to the else branch and gets arr5. Duplicate questions would share one key, and the later
        // put wins.
        for(String question: faqQuestions) {
            if(question.equals("Faces in general videos or eyes. can be added  ?"))
                setCurrentAnswers(arr2);

            else if(question.equals("Customize song possible ?"))
                setCurrentAnswers(arr1);
            else if(question.equals("I am not able to write full names due to the word limit. Is there any solution?"))
                setCurrentAnswers(arr3);
            else if(question.equals("How much time will it take to download the card after payment?"))
                setCurrentAnswers(arr4);
            else
                setCurrentAnswers(arr5);

            faqAnswers.put(question,currentAnswers);
        }
        Log.d("tag", String.valueOf(faqAnswers));


        // adding questions to the faq list
        faqList = findViewById(R.id.wedding_video_product_faq);

        // The adapter receives this activity, the question list and the answer map, in that order.
        faqAdapter = new FaqListAdapter(this,faqQuestions,faqAnswers);
        faqList.setAdapter(faqAdapter);

        // Makes the FAQ an accordion: only the most recently expanded group stays open.
        faqList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // -1 means no group has been expanded yet, so the first expansion collapses nothing.
            private int lastExpandedGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // For example, expanding group 0 and then group 2 collapses group 0. Expanding
                // group 2 again after closing it collapses nothing, because it equals
                // lastExpandedGroup.
                if (lastExpandedGroup != -1 && groupPosition != lastExpandedGroup) {
                    faqList.collapseGroup(lastExpandedGroup);
                }
                lastExpandedGroup = groupPosition;
            }
        });


        faqList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                String selectedAnswer = faqAdapter.getChild(groupPosition,childPosition).toString();
                // Returning true marks the child click as handled, so the list performs no default
                // action for it.
                return true;
            }
        });

        // Opens the video category list on top of this screen; this activity stays on the back
        // stack.
        findViewById(R.id.wedding_video_product_see_all_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeddingVideoProductPage.this, video_category_page.class);
                startActivity(intent);
            }
        });


        // Both order buttons use WhatsappOrderClickListener and differ only in the integer, 0 or
        // 1, passed with this activity.
        findViewById(R.id.wedding_video_product_order_on_whatsapp)
                .setOnClickListener(new WhatsappOrderClickListener(this, 0));


        findViewById(R.id.btnOrderOnWhatsappThree)
                .setOnClickListener(new WhatsappOrderClickListener(this, 1));



    }




}
