/*
 * Builds the main menu screen and its link-sharing dialog, choosing French views when the device
 * language is French and English views otherwise. onCreate sets up a fullscreen window that keeps
 * the screen on, loads the layout and calls LaunchApp. LaunchApp sizes the title, four menu
 * buttons, four icon buttons and the margin containers from the screen's pixel size, then wires
 * each button to open a page or app. The first menu button calls showemaildialog, which checks and
 * saves the sender's details and starts SendLink. The SendLink callback then either copies the
 * returned link and opens PlayingCards, or shows a centered toast.
 */
package tornevio.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AlignmentSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.Locale;
import java.util.StringTokenizer;

import tornevio.email.CommonMethods;
import tornevio.email.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single activity holds the view references, the shared dialog and the share flag. These fields
 * are set in LaunchApp and showemaildialog and then read by the click listeners and callbacks
 * created there.
 */
public class MainActivity extends Activity {

    /**
     * Only the title matching the device language is looked up, so the other one stays null.
     */
    @SuppressWarnings("deprecation")
    private ImageView Title_EN,Title_FR ;
    private LinearLayout TopMargin ,BottomMargin;
    private Button ButtonLink1,ButtonLink2,ButtonLink3,ButtonLink4;
    private Button Button1_EN,Button1_FR,Button2_EN,Button2_FR,Button3_EN,Button3_FR,Button4_EN,Button4_FR;
    /**
     * Holds the saved name, sender email and signature. showemaildialog uses them to prefill the
     * form and writes them back after a submission passes validation. Created in onCreate before
     * LaunchApp runs.
     */
    SharedPrefs prefs;
    Button Button1,Button2,Button3,Button4;
    ProgressDialog pd;
    private LinearLayout LP1_fr,LP1_en,LP2,LP3_fr,LP3_en,LP4;
    /**
     * The link dialog currently shown. It is a field, not a local, because the receiver
     * TextWatcher reads it to relabel the positive button. It is assigned in showemaildialog
     * before the user can type.
     */
    @SuppressWarnings("deprecation")
    private AlertDialog dialog;
    /**
     * Set to "yes" when the receiver field was left empty and "no" otherwise. It is passed to
     * PlayingCards as the "share" extra.
     */
    private String ShareDialog;
    private ProgressDialog mProgressDialog;
    /**
     * Spinner shown while SendLink runs. Every outcome of the SendLink callback hides it again.
     */
    public ProgressBar progBar;
    /**
     * Overrides the activity's handler with an empty body, so the sizes computed in LaunchApp are
     * not recomputed when the configuration changes.
     */
    public void onConfigurationChanged(Configuration newConfig) {
    }
    /**
     * Sets up the window, loads the layout and caches the progress bar and prefs. It must do all
     * this before LaunchApp, whose listeners use both of them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        progBar=(ProgressBar)findViewById(R.id.ProgBarLink);
         // Built before LaunchApp so that showemaildialog, which the first button triggers, can
         // read the saved values.
         prefs=new SharedPrefs(MainActivity.this);

        LaunchApp();
    }

    /**
     * Sizes the views in proportion to the screen in pixels, hides the views for the other
     * language, and attaches click handlers. It relies on setContentView having run, because every
     * view comes from findViewById.
     */
    public void LaunchApp() {

        // The pixel sizes come from the default display's metrics. Every layout size below is
        // derived from these two numbers.
        DisplayMetrics metrics = new DisplayMetrics();
        @SuppressWarnings("deprecation")
		Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        int screen_width = metrics.widthPixels;
        int screen_height = metrics.heightPixels;


        // Locale.getDefault().getLanguage() gives the bare language code. Only "fr" picks the
        // French views, and every other language gets the English ones.
        if (Locale.getDefault().getLanguage().equals( "fr")) {
            Title_FR = (ImageView) findViewById(R.id.title_fr);
            // The title keeps a 1350:500 aspect ratio at full width. On a screen 1080 pixels wide,
            // 1080*500/1350 = 400 pixels high. Multiplying before dividing keeps integer
            // precision.
            LinearLayout.LayoutParams LP1 =
                    new LinearLayout.LayoutParams(screen_width,
                            screen_width * 500 / 1350);
            Title_FR.setLayoutParams(LP1);

            // Each menu button spans the full width at a 1350:180 ratio. On a 1080 pixel screen,
            // 1080*180/1350 = 144 pixels high.
            Button1_FR = (Button) findViewById(R.id.button_1_fr);
            LinearLayout.LayoutParams LP2 =
                    new LinearLayout.LayoutParams(screen_width, screen_width * 180 / 1350);
            Button1_FR.setLayoutParams(LP2);

            Button2_FR = (Button) findViewById(R.id.button_2_fr);
            LinearLayout.LayoutParams LP3 =
                    new LinearLayout.LayoutParams(screen_width, screen_width * 180 / 1350);
            Button2_FR.setLayoutParams(LP3);

            Button3_FR = (Button) findViewById(R.id.button_3_fr);
            LinearLayout.LayoutParams LP4 =
                    new LinearLayout.LayoutParams(screen_width, screen_width * 180 / 1350);
            Button3_FR.setLayoutParams(LP4);

            Button4_FR = (Button) findViewById(R.id.button_4_fr);
            LinearLayout.LayoutParams LP5 =
                    new LinearLayout.LayoutParams(screen_width, screen_width * 180 / 1350);
            Button4_FR.setLayoutParams(LP5);
        } else {
            // English branch. It uses the same ratios as the French branch, applied to the English
            // title and buttons.
            Title_EN = (ImageView) findViewById(R.id.title_en);
            LinearLayout.LayoutParams LP1 =
                    new LinearLayout.LayoutParams(screen_width,
                            screen_width * 500 / 1350);
            Title_EN.setLayoutParams(LP1);

            Button1_EN = (Button) findViewById(R.id.button_1_en);
            LinearLayout.LayoutParams LP2 =
                    new LinearLayout.LayoutParams(screen_width, screen_width * 180 / 1350);
            Button1_EN.setLayoutParams(LP2);

            Button2_EN = (Button) findViewById(R.id.button_2_en);
            LinearLayout.LayoutParams LP3 =
                    new LinearLayout.LayoutParams(screen_width, screen_width * 180 / 1350);
            Button2_EN.setLayoutParams(LP3);

            Button3_EN = (Button) findViewById(R.id.button_3_en);
            LinearLayout.LayoutParams LP4 =
                    new LinearLayout.LayoutParams(screen_width, screen_width * 180 / 1350);
            Button3_EN.setLayoutParams(LP4);

            Button4_EN = (Button) findViewById(R.id.button_4_en);
            LinearLayout.LayoutParams LP5 =
                    new LinearLayout.LayoutParams(screen_width, screen_width * 180 / 1350);
            Button4_EN.setLayoutParams(LP5);
        }


        // The screen-size bucket picks the icon size. Extra-large and large screens get square
        // icons a fifth of the width, 1080/5 = 216. All other buckets get a quarter, 1080/4 = 270.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

            ButtonLink1 = (Button) findViewById(R.id.icon1);
            LinearLayout.LayoutParams LP6 =
                    new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink1.setLayoutParams(LP6);
            ButtonLink2 = (Button) findViewById(R.id.icon2);
            LinearLayout.LayoutParams LP7 =
                    new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink2.setLayoutParams(LP7);
            ButtonLink3 = (Button) findViewById(R.id.icon3);
            LinearLayout.LayoutParams LP8 =
                    new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink3.setLayoutParams(LP8);
            ButtonLink4 = (Button) findViewById(R.id.icon4);
            LinearLayout.LayoutParams LP9 =
                    new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink4.setLayoutParams(LP9);

        } else if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Large screens use the same one-fifth square as extra-large.
            ButtonLink1 = (Button) findViewById(R.id.icon1);
            LinearLayout.LayoutParams LP6 =
                    new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink1.setLayoutParams(LP6);
            ButtonLink2 = (Button) findViewById(R.id.icon2);
            LinearLayout.LayoutParams LP7 =
                    new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink2.setLayoutParams(LP7);
            ButtonLink3 = (Button) findViewById(R.id.icon3);
            LinearLayout.LayoutParams LP8 =
                    new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink3.setLayoutParams(LP8);
            ButtonLink4 = (Button) findViewById(R.id.icon4);
            LinearLayout.LayoutParams LP9 =
                    new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink4.setLayoutParams(LP9);

        } else if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {

            // Normal screens use a quarter-width square, so four icons fill the row.
            ButtonLink1 = (Button) findViewById(R.id.icon1);
            LinearLayout.LayoutParams LP6 =
                    new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink1.setLayoutParams(LP6);
            ButtonLink2 = (Button) findViewById(R.id.icon2);
            LinearLayout.LayoutParams LP7 =
                    new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink2.setLayoutParams(LP7);
            ButtonLink3 = (Button) findViewById(R.id.icon3);
            LinearLayout.LayoutParams LP8 =
                    new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink3.setLayoutParams(LP8);
            ButtonLink4 = (Button) findViewById(R.id.icon4);
            LinearLayout.LayoutParams LP9 =
                    new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink4.setLayoutParams(LP9);
        } else if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {

            // Small screens use the same quarter-width square as normal screens.
            ButtonLink1 = (Button) findViewById(R.id.icon1);
            LinearLayout.LayoutParams LP6 =
                    new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink1.setLayoutParams(LP6);
            ButtonLink2 = (Button) findViewById(R.id.icon2);
            LinearLayout.LayoutParams LP7 =
                    new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink2.setLayoutParams(LP7);
            ButtonLink3 = (Button) findViewById(R.id.icon3);
            LinearLayout.LayoutParams LP8 =
                    new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink3.setLayoutParams(LP8);
            ButtonLink4 = (Button) findViewById(R.id.icon4);
            LinearLayout.LayoutParams LP9 =
                    new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink4.setLayoutParams(LP9);
        } else {
            // An undefined or unknown size bucket also gets the quarter-width square. This
            // guarantees ButtonLink1 to ButtonLink4 are always assigned before their listeners are
            // attached below.
            ButtonLink1 = (Button) findViewById(R.id.icon1);
            LinearLayout.LayoutParams LP6 =
                    new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink1.setLayoutParams(LP6);
            ButtonLink2 = (Button) findViewById(R.id.icon2);
            LinearLayout.LayoutParams LP7 =
                    new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink2.setLayoutParams(LP7);
            ButtonLink3 = (Button) findViewById(R.id.icon3);
            LinearLayout.LayoutParams LP8 =
                    new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink3.setLayoutParams(LP8);
            ButtonLink4 = (Button) findViewById(R.id.icon4);
            LinearLayout.LayoutParams LP9 =
                    new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink4.setLayoutParams(LP9);
        }


        // Both language containers get 93% of the screen height, whichever language is active.
        // With a height of 1920, 1920*93/100 = 1785, since integer division drops the .6.
        TopMargin = (LinearLayout) findViewById(R.id.LTfr);
        LinearLayout.LayoutParams LP10 =
                new LinearLayout.LayoutParams(screen_width, screen_height * 93 / 100);

        TopMargin.setLayoutParams(LP10);
        // The same field is reused for the English container, so afterwards TopMargin refers only
        // to this one.
        TopMargin = (LinearLayout) findViewById(R.id.LTen);
        LinearLayout.LayoutParams LP11 =
                new LinearLayout.LayoutParams(screen_width, screen_height * 93 / 100);
        TopMargin.setLayoutParams(LP11);

        // The bottom strip gets 20% of the height, which is 384 pixels on a 1920 pixel screen.
        BottomMargin = (LinearLayout) findViewById(R.id.LinearLayoutbottom);
        LinearLayout.LayoutParams LP12 =
                new LinearLayout.LayoutParams(screen_width, screen_height * 20 / 100);
        BottomMargin.setLayoutParams(LP12);

        LP1_fr = (LinearLayout) findViewById(R.id.LP1_fr);
        LP1_en = (LinearLayout) findViewById(R.id.LP1_en);
        LP2 = (LinearLayout) findViewById(R.id.LP2);
        LP3_fr = (LinearLayout) findViewById(R.id.LP3_fr);
        LP3_en = (LinearLayout) findViewById(R.id.LP3_en);
        LP4 = (LinearLayout) findViewById(R.id.LP4);

        // The other language's containers are made INVISIBLE rather than GONE, so they still take
        // up their space in the layout.
        if (Locale.getDefault().getLanguage().equals("fr")) {

            LP1_en.setVisibility(View.INVISIBLE);
            LP3_en.setVisibility(View.INVISIBLE);
        } else {
            LP1_fr.setVisibility(View.INVISIBLE);
            LP3_fr.setVisibility(View.INVISIBLE);
        }


        // Looks the same containers up again. It has no effect on the visibility set just above.
        LP1_fr = (LinearLayout) findViewById(R.id.LP1_fr);
        LP1_en = (LinearLayout) findViewById(R.id.LP1_en);
        LP2 = (LinearLayout) findViewById(R.id.LP2);
        LP3_fr = (LinearLayout) findViewById(R.id.LP3_fr);
        LP3_en = (LinearLayout) findViewById(R.id.LP3_en);
        LP4 = (LinearLayout) findViewById(R.id.LP4);

        // Button1 through Button4 are aliases for the language-specific buttons found earlier. The
        // same language test guarantees the alias is never one of the null references from the
        // other branch.
        if (Locale.getDefault().getLanguage().equals("fr")) {
            Button1 = Button1_FR;
        } else {
            Button1 = Button1_EN;
        }
        Button1.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(final View v) {
                // Perform action on click


                (MainActivity.this.findViewById(R.id.title_fr)).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);


             // Opens the sender/receiver dialog. Submitting it is what leads on to the
             // PlayingCards activity.
             showemaildialog();
            }
        });

        // Button2 opens a web page in the device's language. The page is chosen by the language
        // code, and any language not listed falls back to the English page.
        if (Locale.getDefault().getLanguage().equals("fr")) {
            Button2 = Button2_FR;
        } else {
            Button2 = Button2_EN;
        }
        Button2.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(final View v) {
                // Perform action on click


                (MainActivity.this.findViewById(R.id.title_fr))
                        .performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);


                // French codes map to the French page. Each branch starts a plain ACTION_VIEW
                // intent, so whatever app handles web links opens it.
                if (Locale.getDefault().getLanguage().equals("fr")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_fr.htm")));
                } else if (Locale.getDefault().getLanguage().equals("fr_CA")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_fr.htm")));
                } else if (Locale.getDefault().getLanguage().equals("fr_BE")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_fr.htm")));
                } else if (Locale.getDefault().getLanguage().equals("fr_FR")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_fr.htm")));
                } else if (Locale.getDefault().getLanguage().equals("fr_CH")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_fr.htm")));
                } else if (Locale.getDefault().getLanguage().equals("en")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_en.htm")));
                } else if (Locale.getDefault().getLanguage().equals("en_GB")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_en.htm")));
                } else if (Locale.getDefault().getLanguage().equals("en_US")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_en.htm")));
                } else if (Locale.getDefault().getLanguage().equals("en_AU")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_en.htm")));

                } else if (Locale.getDefault().getLanguage().equals("en_NZ")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_en.htm")));

                } else if (Locale.getDefault().getLanguage().equals("en_CA")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_en.htm")));


                } else if (Locale.getDefault().getLanguage().equals("en_IN")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_en.htm")));

                } else if (Locale.getDefault().getLanguage().equals("en_IE")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_en.htm")));

                } else if (Locale.getDefault().getLanguage().equals("en_ZA")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_en.htm")));

                } else if (Locale.getDefault().getLanguage().equals("zh")) {
                    // Chinese codes share one page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_cn.htm")));

                } else if (Locale.getDefault().getLanguage().equals("zh_CN")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_cn.htm")));

                } else if (Locale.getDefault().getLanguage().equals("zh_TW")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_cn.htm")));

                } else if (Locale.getDefault().getLanguage().equals("de")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_de.htm")));

                } else if (Locale.getDefault().getLanguage().equals("de_DE")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_de.htm")));

                } else if (Locale.getDefault().getLanguage().equals("de_AT")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_de.htm")));

                } else if (Locale.getDefault().getLanguage().equals("de_CH")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_de.htm")));

                } else if (Locale.getDefault().getLanguage().equals("de_LI")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_de.htm")));
                } else if (Locale.getDefault().getLanguage().equals("es")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_es.htm")));
                } else if (Locale.getDefault().getLanguage().equals("es_ES")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_es.htm")));


                } else if (Locale.getDefault().getLanguage().equals("es_US")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_es.htm")));


                } else if (Locale.getDefault().getLanguage().equals("it")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_it.htm")));


                } else if (Locale.getDefault().getLanguage().equals("it_IT")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_it.htm")));


                } else if (Locale.getDefault().getLanguage().equals("it_CH")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_it.htm")));


                } else if (Locale.getDefault().getLanguage().equals("ja")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_jp.htm")));

                } else if (Locale.getDefault().getLanguage().equals("ja_JP")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_jp.htm")));


                } else if (Locale.getDefault().getLanguage().equals("pt")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_pt.htm")));


                } else if (Locale.getDefault().getLanguage().equals("pt_BR")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_pt.htm")));


                } else if (Locale.getDefault().getLanguage().equals("pt_PT")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_pt.htm")));


                } else if (Locale.getDefault().getLanguage().equals("ru")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_ru.htm")));


                } else if (Locale.getDefault().getLanguage().equals("ru_RU")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_ru.htm")));


                } else if (Locale.getDefault().getLanguage().equals("ar")) {
                    // Arabic codes open the English page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_en.htm")));


                } else if (Locale.getDefault().getLanguage().equals("ar_EG")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_en.htm")));


                } else if (Locale.getDefault().getLanguage().equals("ar_IL")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_en.htm")));


                } else {
                    // Fallback for every other language: the English page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/stickman_revelation_en.htm")));
                }

            }
        });
        // The buttons are explicitly enabled after their listeners are attached.
        Button2.setEnabled(true);

        if (Locale.getDefault().getLanguage().equals("fr")) {
            Button3 = Button3_FR;
        } else {
            Button3 = Button3_EN;
        }
        Button3.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(final View v) {
                // Perform action on click


                (MainActivity.this.findViewById(R.id.title_fr)).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);


                // Opens the same page whatever the language.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/publisher.htm")));
            }
        });
        Button3.setEnabled(true);


        if (Locale.getDefault().getLanguage().equals("fr")) {
            Button4 = Button4_FR;
        } else {
            Button4 = Button4_EN;
        }
        Button4.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(final View v) {
                // Perform action on click


                (MainActivity.this.findViewById(R.id.title_fr))
                        .performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                // A market: scheme search intent, which opens the store app's publisher search.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher")));
            }
        });
        Button4.setEnabled(true);


        // The icon buttons each trigger a haptic tick on the title view and then open an external
        // target.
        ButtonLink1.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(final View v) {
                // Perform action on click


                (MainActivity.this.findViewById(R.id.title_fr)).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.tricks.example")));

            }
        });

        // Tries a native app page link first. If no installed app handles that scheme,
        // startActivity throws and the catch opens the mobile web page instead.
        ButtonLink2.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(final View v) {

                (MainActivity.this.findViewById(R.id.title_fr))
                        .performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);


                try {
                    // The page id is passed through unchanged inside the app-scheme URI.
                    Intent FB = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
                    startActivity(FB);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://touch.facebook.com/exampletricks")));
                }

            }
        });


        ButtonLink3.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(final View v) {
                // Perform action on click


                (MainActivity.this.findViewById(R.id.title_fr)).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);


                try {
                    // Pinning the intent to one package makes startActivity throw when that app is
                    // missing. The catch then reopens the same URL with no package, so any browser
                    // can handle it.
                    Intent YouTube = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/ExampleChannel"));
                    YouTube.setPackage("com.google.android.youtube");
                    startActivity(YouTube);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/ExampleChannel")));
                }
            }
        });

        ButtonLink4.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(final View v) {
                // Perform action on click


                (MainActivity.this.findViewById(R.id.title_fr)).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);


                // Opens a web page with no fallback path.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.videos.example")));
            }
        });


    }

    /**
     * Shows the dialog that collects the name, sender email, optional receiver email and
     * signature. It validates these in the positive button's listener and, on success, saves them
     * to prefs and runs SendLink. The dialog is assigned to the dialog field so the receiver
     * watcher can reach its button.
     */
    @SuppressWarnings("deprecation")
	public void showemaildialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        ViewGroup newView;

        // The form layout depends on the language. Both versions must contain the same edit-text
        // ids that are looked up below.
        if (Locale.getDefault().getLanguage().equals("fr")) {
            newView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.email_fr, null, false);
        } else {
            newView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.email_uk, null, false);
        }
        final EditText name = (EditText) newView.findViewById(R.id.edtname);
        // One light condensed font from assets is applied to all four input fields.
        Typeface font2 = Typeface.createFromAsset(MainActivity.this.getAssets(), "fonts/RobotoCondensed-Light.ttf");
        name.setTypeface(font2);

        final EditText sender = (EditText) newView.findViewById(R.id.edtsenderemail);
        sender.setTypeface(font2);

        final EditText reciever = (EditText) newView.findViewById(R.id.edtrecieveremail);
        reciever.setTypeface(font2);


        // Relabels the positive button as the receiver field changes. With text present it reads
        // as sending the link; when the field is empty it reads as sharing the link, matching the
        // ShareDialog choice made on submit.
        reciever.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The button is found by the platform id "button1", which AlertDialog uses for its
                // positive button. This works because the dialog has been shown before any typing
                // can happen.
                if (reciever.getText().toString().length() > 0) {
                    if (Locale.getDefault().getLanguage().equals("fr")) {

                        (((Button) dialog.findViewById(getResources().getIdentifier("button1", "id", "android")))).setText("Envoyer le lien");
                    } else {
                        (((Button) dialog.findViewById(getResources().getIdentifier("button1", "id", "android")))).setText("Send the link");

                    }
                } else {
                    // Clearing the receiver removes any red error highlight. The padding is
                    // reapplied because setting a background drawable can replace the view's
                    // padding.
                    reciever.setBackgroundResource(R.drawable.black_edt);
                    reciever.setPadding(15, 10, 15, 15);

                    if (Locale.getDefault().getLanguage().equals("fr")) {

                        (((Button) dialog.findViewById(getResources().getIdentifier("button1", "id", "android")))).setText("Partager le lien");

                    } else {
                        (((Button) dialog.findViewById(getResources().getIdentifier("button1", "id", "android")))).setText("Share the link");
                    }
                }
            }

        });


        final EditText signature = (EditText) newView.findViewById(R.id.edtsignature);
        signature.setTypeface(font2);

        // Prefills only the values that prefs returns as non-null. The receiver is never
        // prefilled.
        if (prefs.getName() != null) {
            name.setText(prefs.getName());
        }
        if (prefs.getSenderEmail() != null) {
            sender.setText(prefs.getSenderEmail());
        }
        if (prefs.getSignature() != null) {
            signature.setText(prefs.getSignature());
        }

        // Padding is set after the backgrounds from the layout are in place, giving every field
        // the same inset.
        sender.setPadding(15, 10, 15, 15);
        reciever.setPadding(15, 10, 15, 15);
        name.setPadding(15, 10, 15, 15);
        signature.setPadding(15, 10, 15, 15);

        alert.setView(newView);

        // The button's initial label depends on the language. Its empty handler is replaced after
        // show().
        if (Locale.getDefault().getLanguage().equals("fr")) {

            alert.setPositiveButton("Partager le lien", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                }
            });

        } else {
            alert.setPositiveButton("Share the link", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                }


            });

        }
        // The dialog is created and shown before its button is changed, because getButton returns
        // the button only once the dialog has been shown.
        dialog = alert.create();
        dialog.show();
        // Replacing the positive button's click listener overrides AlertDialog's default
        // dismiss-on-click. As a result, the dialog stays open when validation fails and is closed
        // by dismiss() only on success.
        Typeface font = Typeface.createFromAsset(MainActivity.this.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        (dialog.getButton(AlertDialog.BUTTON_POSITIVE)).setTypeface(font);
        (dialog.getButton(AlertDialog.BUTTON_POSITIVE))
                .setOnClickListener(new android.view.View.OnClickListener() {

                    // Checks the fields in order: name, then sender, then receiver. Only the first
                    // failing field is marked red and focused. For example, an empty name with a
                    // bad sender email highlights just the name.
                    public void onClick(final View v) {
                        // Perform action on click


                        MainActivity.this.findViewById(R.id.title_fr)
                                .performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        String receiver_email = reciever.getText().toString();
                        String sender_email = sender.getText().toString();
                        String signature_text = signature.getText().toString();
                        String name_text = name.getText().toString();

                        // The name must be set, as judged by CommonMethods.isSet.
                        if (CommonMethods.isSet(name_text)) {
                            name.setBackgroundResource(R.drawable.black_edt);
                            // The sender email is required and must pass
                            // CommonMethods.isValidEmail.
                            if (CommonMethods.isSet(sender_email) && CommonMethods.isValidEmail(sender_email)) {
                                sender.setBackgroundResource(R.drawable.black_edt);
                                // The receiver is optional: an empty value passes, and a non-empty
                                // one must be a valid email.
                                if (!CommonMethods.isSet(receiver_email) || CommonMethods.isValidEmail(receiver_email)) {
                                    reciever.setBackgroundResource(R.drawable.black_edt);

                                    // An unset signature is normalized to an empty string before
                                    // it is saved and sent.
                                    if (!CommonMethods.isSet(signature_text)) {
                                        signature_text = "";
                                    }

                                    // The values are saved before the request starts, so they
                                    // prefill the next dialog even if sending fails.
                                    prefs.setName(name_text);
                                    prefs.setSenderEmail(sender_email);
                                    prefs.setSignature(signature_text);
                                    // An empty receiver means the link is to be shared from the
                                    // next screen rather than sent by email to a receiver.
                                    if (!CommonMethods.isSet(receiver_email)) {
                                        ShareDialog = "yes";
                                    } else {
                                        ShareDialog = "no";
                                    }
                                    dialog.dismiss();
                                    progBar.setVisibility(View.VISIBLE);
                                    // The language tag sent to the server is "FR" for French and
                                    // "UK" for everything else, following the same test used for
                                    // the views.
                                    String lang = "";
                                    if (Locale.getDefault().getLanguage().equals("fr")) {
                                        lang = "FR";
                                    } else {
                                        lang = "UK";
                                    }
                                    // Fixed request identifiers passed to SendLink along with the
                                    // form values.
                                    String app_version = "2017";
                                    String app_name = "android_stickman_revelation";
                                    String app_id = "YOUR_APP_ID";
                                    progBar.setVisibility(View.VISIBLE);

                                    // SendLink receives the form values and a listener for the
                                    // JSON reply. It runs on the thread pool executor, so it does
                                    // not wait behind other AsyncTasks on the default serial
                                    // executor.
                                    new SendLink(getBaseContext(),
                                            receiver_email, sender_email,
                                            signature_text, name_text, lang, app_id, app_name, app_version,
                                            new RequestTask.onExecuteListener() {
                                                @Override
                                                public void onExecute(JSONObject result) {
                                                    // A null result is treated as a network failure and
                                                    // handled in the final else branch.
                                                    if (result != null) {
                                                        progBar.setVisibility(View.INVISIBLE);
                                                        try {

                                                            // The reply's "result" field selects the outcome.
                                                            // "get_infos" carries the link data and "get_error"
                                                            // carries a message. Any other value only hides the
                                                            // spinner.
                                                            String status = result.getString("result");
                                                            if (status.equals("get_infos")) {
                                                                // The "data" field must hold at least two
                                                                // "|"-separated tokens: first the link, then the
                                                                // file value. For example, "L|F" gives link "L" and
                                                                // file "F".
                                                                StringTokenizer tokens =
                                                                        new StringTokenizer(result.getString("data"), "|");
                                                                final String link = tokens.nextToken();
                                                                final String file = tokens.nextToken();
                                                                // Below Honeycomb, only the older text
                                                                // ClipboardManager with setText exists. Newer
                                                                // versions use the content ClipboardManager with a
                                                                // plain-text ClipData labelled "Copied".
                                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                                                                    @SuppressWarnings("deprecation")
                                                                    ClipboardManager clipboard = (ClipboardManager) MainActivity.this.getSystemService
                                                                            (Context.CLIPBOARD_SERVICE);
                                                                    clipboard.setText(link);
                                                                } else {
                                                                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                                                                            getSystemService(Context.CLIPBOARD_SERVICE);
                                                                    ClipData clip = ClipData.newPlainText("Copied", link);
                                                                    clipboard.setPrimaryClip(clip);
                                                                }


                                                                // Opens PlayingCards with the file value under the
                                                                // "integer" key, the link, the saved signature and
                                                                // the share flag.
                                                                Intent intent = new Intent(MainActivity.this,
                                                                        PlayingCards.class);
                                                                intent.putExtra("integer", file);
                                                                intent.putExtra("link", link);
                                                                intent.putExtra("signature", prefs.getSignature());
                                                                intent.putExtra("share", ShareDialog);
                                                                startActivity(intent);
                                                            } else if (status.equals("get_error")) {
                                                                progBar.setVisibility(View.INVISIBLE);
                                                                String text = result.getString("data");
                                                                // The center alignment span covers index 0 to
                                                                // length-1 of the message.
                                                                Spannable centeredText =
                                                                        new SpannableString(text);
                                                                centeredText.setSpan(
                                                                        new AlignmentSpan.Standard(
                                                                                Layout.Alignment.ALIGN_CENTER),
                                                                        0,
                                                                        text.length() - 1,
                                                                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                                                // The toast's default view has its background
                                                                // replaced with the app's toast drawable.
                                                                Toast
                                                                        ToastMessage =
                                                                        Toast.makeText(getApplicationContext(),
                                                                                centeredText, Toast.LENGTH_SHORT);
                                                                View view = ToastMessage.getView();
                                                                view.setBackgroundResource(R.drawable.toast_style);
                                                                ToastMessage.show();
                                                            }
                                                        } catch (JSONException e) {
                                                            // A reply that is missing an expected field, or has
                                                            // one of the wrong type, ends here. The exception
                                                            // text is shown as a toast and the stack trace is
                                                            // printed.
                                                            progBar.setVisibility(View.INVISIBLE);
                                                            String text = e.toString();
                                                            Spannable centeredText =
                                                                    new SpannableString(text);
                                                            centeredText.setSpan(
                                                                    new AlignmentSpan.Standard(
                                                                            Layout.Alignment.ALIGN_CENTER),
                                                                    0,
                                                                    text.length() - 1,
                                                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                                            Toast ToastMessage =
                                                                    Toast.makeText(getApplicationContext(),
                                                                            centeredText, Toast.LENGTH_SHORT);
                                                            View view = ToastMessage.getView();
                                                            view.setBackgroundResource(R.drawable.toast_style);
                                                            ToastMessage.show();

                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        // With a null result, the spinner is hidden and the
                                                        // localized no_network string is shown in the same
                                                        // toast style.
                                                        progBar.setVisibility(View.INVISIBLE);
                                                        String text = MainActivity.this.getString(R.string.no_network);
                                                        Spannable centeredText =
                                                                new SpannableString(text);
                                                        centeredText.setSpan(
                                                                new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                                                                0,
                                                                text.length() - 1,
                                                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                                        Toast
                                                                ToastMessage =
                                                                Toast.makeText(getApplicationContext(),
                                                                        centeredText, Toast.LENGTH_SHORT);
                                                        View view = ToastMessage.getView();
                                                        view.setBackgroundResource(R.drawable.toast_style);
                                                        ToastMessage.show();
                                                    }
                                                }
                                            }).
                                            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");


                                } else {
                                    // Receiver check failed. All fields are reset to the neutral
                                    // background first, then only the receiver is turned red and
                                    // focused, and padding is restored after the background
                                    // change.
                                    sender.setBackgroundResource(R.drawable.black_edt);
                                    reciever.setBackgroundResource(R.drawable.black_edt);
                                    name.setBackgroundResource(R.drawable.black_edt);
                                    signature.setBackgroundResource(R.drawable.black_edt);
                                    reciever.setBackgroundResource(R.drawable.red_edt);
                                    sender.setPadding(15, 10, 15, 15);
                                    reciever.setPadding(15, 10, 15, 15);
                                    name.setPadding(15, 10, 15, 15);
                                    signature.setPadding(15, 10, 15, 15);
                                    reciever.requestFocus();
                                }
                            } else {
                                // Sender check failed. All fields are reset, then the sender is
                                // marked red and given focus.
                                sender.setBackgroundResource(R.drawable.black_edt);
                                reciever.setBackgroundResource(R.drawable.black_edt);
                                name.setBackgroundResource(R.drawable.black_edt);
                                signature.setBackgroundResource(R.drawable.black_edt);
                                sender.setBackgroundResource(R.drawable.red_edt);
                                sender.setPadding(15, 10, 15, 15);
                                reciever.setPadding(15, 10, 15, 15);
                                name.setPadding(15, 10, 15, 15);
                                signature.setPadding(15, 10, 15, 15);
                                sender.requestFocus();
                            }
                        } else {
                            // Name check failed. All fields are reset, then the name is marked red
                            // and given focus.
                            sender.setBackgroundResource(R.drawable.black_edt);
                            reciever.setBackgroundResource(R.drawable.black_edt);
                            name.setBackgroundResource(R.drawable.black_edt);
                            signature.setBackgroundResource(R.drawable.black_edt);
                            name.setBackgroundResource(R.drawable.red_edt);
                            sender.setPadding(15, 10, 15, 15);
                            reciever.setPadding(15, 10, 15, 15);
                            name.setPadding(15, 10, 15, 15);
                            signature.setPadding(15, 10, 15, 15);
                            name.requestFocus();
                        }

                    }
                });
    }

    /**
     * Shows a full-screen, indeterminate, non-cancelable spinner dialog and keeps it in
     * mProgressDialog.
     */
    private void createProgressDialog() {
        mProgressDialog = new ProgressDialog(this, R.style.MyTheme);
        mProgressDialog.setIndeterminate(true);
        // Since it cannot be canceled, the back button does not close it. Only code holding
        // mProgressDialog can dismiss it.
        mProgressDialog.setCancelable(false);
        // The window background is made transparent, so only the themed spinner is visible over
        // the screen.
        mProgressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        mProgressDialog.show();

    }
}
