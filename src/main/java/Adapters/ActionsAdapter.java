/*
 * Shows a RecyclerView list of Action records. Each row gets an icon picked from keywords in the
 * action text, the text itself with at most one tappable underlined part, and a relative Romanian
 * date. onBindViewHolder first reads the "Theme" preference for the row background. It then scans
 * the text twice: once through independent keyword checks for the icon, and once through an
 * else-if chain that builds the clickable span. Tapping a span calls Load() on the invoices,
 * receipts, nirs or plati member of the hosting BaseActivity1. The date text comes from
 * getDisplayableTime, which compares the action's timestamp with the current clock and calendar.
 */
package Adapters;

import DataEntities.Action;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActionsAdapter extends RecyclerView.Adapter<ActionsAdapter.MyViewHolder> {
    /**
     * Name of the shared preferences file that holds the "Theme" key. It matches the literal that
     * onBindViewHolder passes, so the two must name the same file.
     */
    public static final String PREFS_NAME = "LoginStore";
    Utils_2 utils = new Utils_2();
    /**
     * Rows in display order. The adapter keeps the caller's list object, so getItemCount and
     * binding see whatever that list holds at the time they run.
     */
    private List<Action> itemList;
    Context context;
    RealmDatabaseHandler db1;
    /**
     * The same context cast once to BaseActivity1. The constructor throws ClassCastException if
     * the context is any other type.
     */
    BaseActivity1 activity;


    /**
     * Caches the four row views when the row is created, so binding only sets their content and
     * does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAction, tvDate;
        public ImageView imgImage;
        public LinearLayout linearBack;


        public MyViewHolder(View view) {
            super(view);
            tvAction = view.findViewById(R.id.tvAction);
            tvDate = view.findViewById(R.id.tvDate);
            imgImage = view.findViewById(R.id.imgImage);
            linearBack = view.findViewById(R.id.linearBack);

        }

    }


    /**
     * The context must be a BaseActivity1, because it is cast here and again inside every click
     * handler built in onBindViewHolder.
     */
    public ActionsAdapter(List<Action> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
        db1 = new RealmDatabaseHandler(this.context);
        activity = (BaseActivity1) this.context;


    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.actionslistrow, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Action action = itemList.get(position);
        // The preference is read on every bind, so a theme change shows on rows as they are
        // rebound. A missing key falls back to "Default".
        SharedPreferences prefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String Theme = prefs.getString("Theme", "Default");

        // Only the two known theme values set a colour. For any other value the background is left
        // as the layout or the previously bound row set it.
        if (Theme.equals("Default")) {
            holder.linearBack.setBackgroundColor(Color.parseColor("#deefff"));
        }
        if (Theme.equals("Default1")) {
            holder.linearBack.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }


        if (action != null) {
            // Holders are recycled, so the icon is cleared first. Otherwise a row whose text
            // matches none of the keywords below would keep the previous row's icon.
            holder.imgImage.setImageDrawable(null);
            // These are separate ifs, not an else-if chain, so the last matching keyword wins. For
            // example, a text containing both "Emis" and "Stergere" ends with the delete icon.
            if (action.getAction().contains("Emitere")) {
                holder.imgImage.setImageResource(R.drawable.ic_add_document);
            }
            if (action.getAction().contains("Emis")) {
                holder.imgImage.setImageResource(R.drawable.ic_add_document);
            }
            if (action.getAction().contains("pe Email catre")) {
                holder.imgImage.setImageResource(R.drawable.ic_email);
            }
            if (action.getAction().contains("Restaurare")) {
                holder.imgImage.setImageResource(R.drawable.ic_reset_black);
            }
            if (action.getAction().contains("Anulare")) {
                holder.imgImage.setImageResource(R.drawable.ic_disabled);
            }
            // Either phrase selects the same currency icon.
            if (action.getAction().contains("Incasare de") || action.getAction().contains("este repartizata")) {
                holder.imgImage.setImageResource(R.drawable.ic_euro_symbol);
            }
            if (action.getAction().contains("Modificare")) {
                holder.imgImage.setImageResource(R.drawable.ic_edit_control_normal);
            }
            if (action.getAction().contains("Stergere")) {
                holder.imgImage.setImageResource(R.drawable.ic_delete_control_normal);
            }
        }

        if (action != null) {
            // Only the first matching branch of this chain builds a span, so branch order decides
            // the link. A text with "Emis" and "prin stornarea" skips this branch and can reach
            // the "prin stornarea" branch only if it lacks "Emitere".
            if (action.getAction().contains("Emis") && !action.getAction().contains("prin stornarea")) {
                SpannableString spannableString = new SpannableString(action.getAction());
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        // The target screen depends on the action's table name. Only "Invoice",
                        // "Receipt" and "Nir" do anything; any other name makes the tap a no-op.
                        if (action.getTableName().equals("Invoice")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            // invoiceType is set before Load() so the load sees "OUT". The same
                            // order is repeated in every invoice handler below.
                            activity1.invoices.invoiceType = "OUT";
                            activity1.invoices.Load();
                        }
                        if (action.getTableName().equals("Receipt")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.receipts.Load();
                        }
                        if (action.getTableName().equals("Nir")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.nirs.Load();
                        }

                    }

                    // super applies the default link styling first, then underlining is forced on
                    // so the tappable part stays visibly marked.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                };

                // The span runs from offset 5 to the end of the text, so the text must be at least
                // 5 characters long or setSpan throws IndexOutOfBoundsException.
                spannableString.setSpan(clickableSpan1, 5, action.getAction().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvAction.setText(spannableString);


                // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan,
                // so onClick would never run.
                holder.tvAction.setMovementMethod(LinkMovementMethod.getInstance());
                // Colour of the highlight drawn over the link while it is pressed.
                holder.tvAction.setHighlightColor(Color.parseColor("#18A689"));
            } else if (action.getAction().contains("Restaurare")) {

                SpannableString spannableString = new SpannableString(action.getAction());
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        if (action.getTableName().equals("Invoice")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.invoices.invoiceType = "OUT";
                            activity1.invoices.Load();
                        }
                        if (action.getTableName().equals("Receipt")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.receipts.Load();
                        }
                        if (action.getTableName().equals("Nir")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.nirs.Load();
                        }

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                };

                // Span from offset 11 to the end; the text must have at least 11 characters.
                spannableString.setSpan(clickableSpan1, 11, action.getAction().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvAction.setText(spannableString);


                holder.tvAction.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvAction.setHighlightColor(Color.parseColor("#18A689"));


            } else if (action.getAction().contains("Anulare")) {

                SpannableString spannableString = new SpannableString(action.getAction());
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        if (action.getTableName().equals("Invoice")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.invoices.invoiceType = "OUT";
                            activity1.invoices.Load();
                        }
                        if (action.getTableName().equals("Receipt")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.receipts.Load();
                        }
                        if (action.getTableName().equals("Nir")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.nirs.Load();
                        }


                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                };

                // Span from offset 8 to the end; the text must have at least 8 characters.
                spannableString.setSpan(clickableSpan1, 8, action.getAction().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvAction.setText(spannableString);


                holder.tvAction.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvAction.setHighlightColor(Color.parseColor("#18A689"));

            } else if (action.getAction().contains("Modificare")) {
                SpannableString spannableString = new SpannableString(action.getAction());
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        if (action.getTableName().equals("Invoice")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.invoices.invoiceType = "OUT";
                            activity1.invoices.Load();
                        }
                        if (action.getTableName().equals("Receipt")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.receipts.Load();
                        }
                        if (action.getTableName().equals("Nir")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.nirs.Load();
                        }


                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                };

                // Span from offset 11 to the end; the text must have at least 11 characters.
                spannableString.setSpan(clickableSpan1, 11, action.getAction().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvAction.setText(spannableString);


                holder.tvAction.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvAction.setHighlightColor(Color.parseColor("#18A689"));
            } else if (action.getAction().contains("pe Email catre")) {
                SpannableString spannableString = new SpannableString(action.getAction());
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        if (action.getTableName().equals("Invoice")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.invoices.invoiceType = "OUT";
                            activity1.invoices.Load();
                        }

                        if (action.getTableName().equals("Receipt")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.receipts.Load();
                        }
                        if (action.getTableName().equals("Nir")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.nirs.Load();
                        }


                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                };

                // Unlike the branches above, the span has fixed bounds 7 to 23, so the text must
                // be at least 23 characters long. The "pe Email catre" test is case-sensitive.
                spannableString.setSpan(clickableSpan1, 7, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvAction.setText(spannableString);


                holder.tvAction.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvAction.setHighlightColor(Color.parseColor("#18A689"));


            } else if (action.getAction().contains("Trimis email pentru data scadenta")) {

                SpannableString spannableString = new SpannableString(action.getAction());
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        if (action.getTableName().equals("Invoice")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.invoices.invoiceType = "OUT";
                            activity1.invoices.Load();
                        }

                        if (action.getTableName().equals("Receipt")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.receipts.Load();
                        }
                        if (action.getTableName().equals("Nir")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.nirs.Load();
                        }


                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                };

                // 33 is the length of "Trimis email pentru data scadenta". When the text starts
                // with that phrase, the 16-character link begins right after it; the text needs at
                // least 49 characters.
                spannableString.setSpan(clickableSpan1, 33, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvAction.setText(spannableString);


                holder.tvAction.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvAction.setHighlightColor(Color.parseColor("#18A689"));

            } else if (action.getAction().contains("prin stornarea") && !action.getAction().contains("Emitere")) {
                SpannableString spannableString = new SpannableString(action.getAction());
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        // This handler checks only "Invoice"; a Receipt or Nir action here does
                        // nothing when tapped.
                        if (action.getTableName().equals("Invoice")) {
                            BaseActivity1 activity1 = (BaseActivity1) context;
                            activity1.invoices.invoiceType = "OUT";
                            activity1.invoices.Load();
                        }


                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                };

                // Fixed span 5 to 20, so the text needs at least 20 characters.
                spannableString.setSpan(clickableSpan1, 5, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvAction.setText(spannableString);


                holder.tvAction.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvAction.setHighlightColor(Color.parseColor("#18A689"));
            } else if (action.getAction().contains("pe baza proformei")) {
                SpannableString spannableString = new SpannableString(action.getAction());
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {


                        // No table-name check here: a tap always opens the outgoing invoices,
                        // whatever getTableName returns.
                        BaseActivity1 activity1 = (BaseActivity1) context;
                        activity1.invoices.invoiceType = "OUT";
                        activity1.invoices.Load();

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                };

                // Fixed span 16 to 23, so the text needs at least 23 characters.
                spannableString.setSpan(clickableSpan1, 16, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvAction.setText(spannableString);


                holder.tvAction.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvAction.setHighlightColor(Color.parseColor("#18A689"));

            } else if (action.getAction().contains("este repartizata") && !action.getAction().contains("Plata")) {

                SpannableString spannableString = new SpannableString(action.getAction());
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {


                        BaseActivity1 activity1 = (BaseActivity1) context;
                        activity1.receipts.Load();


                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                };

                // The link covers the first 15 characters, so the text needs at least 15.
                spannableString.setSpan(clickableSpan1, 0, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvAction.setText(spannableString);


                holder.tvAction.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvAction.setHighlightColor(Color.parseColor("#18A689"));


            } else if (action.getAction().contains("Plata") && !action.getAction().contains("de")) {
                SpannableString spannableString = new SpannableString(action.getAction());
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {


                        BaseActivity1 activity1 = (BaseActivity1) context;
                        // This is the only branch that opens plati instead of invoices, receipts
                        // or nirs.
                        activity1.plati.Load();


                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                };

                // Fixed span 6 to 23, so the text needs at least 23 characters.
                spannableString.setSpan(clickableSpan1, 6, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvAction.setText(spannableString);


                holder.tvAction.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvAction.setHighlightColor(Color.parseColor("#18A689"));

            } else {
                // Any text no branch matched is shown as plain text with no link.
                holder.tvAction.setText(action.getAction());
            }
        }
        // The action date is passed as epoch milliseconds; getDisplayableTime turns it into the
        // relative label.
        holder.tvDate.setText(getDisplayableTime(action.getActionDate().getTime()));
    }



    @Override
    public int getItemCount() {
        return itemList.size();
    }


    /**
     * Method to get displayable time of message in activity.
     *
     * @param timeInMillis:Date in milliseconds.
     * @return relative time text in Romanian, with date and hour.
     */
    public String getDisplayableTime(long timeInMillis) {
        // diff is positive for past times. A time later than now gives a negative diff, which
        // lands in the days branch unless one of the calendar checks matches first.
        long now = System.currentTimeMillis();
        long diff = now - timeInMillis;
        long diffSeconds = diff / 1000;
        // Whole 24-hour periods, truncated. For example, 45.9 days gives diffDays 45.
        long diffDays = diff / (60 * 60 * 1000 * 24);



        // Months and years are approximated as 31 and 365 days. For example, diffDays 100 gives
        // diffMonth 3 and diffYear 0.
        long diffMonth=diffDays/31;
        long diffYear=diffDays/365;

        Calendar mNow = Calendar.getInstance();
        Calendar mCalDefault = Calendar.getInstance();
        // A calendar set to this moment minus one day, used to test for yesterday by comparing
        // year, month and day of month.
        mCalDefault.add(Calendar.DATE, -1);

        final Calendar targetDateZero = Calendar.getInstance();
        targetDateZero.setTimeInMillis(timeInMillis);
        int currentYear = mNow.get(Calendar.YEAR);
        // WEEK_OF_YEAR follows the default locale's first day of week, so the "same week" test
        // depends on device settings.
        int currentWeek = mNow.get(Calendar.WEEK_OF_YEAR);

        final Calendar targetDay = Calendar.getInstance();
        targetDay.setTimeInMillis(timeInMillis);
        int targetYear = targetDay.get(Calendar.YEAR);
        int targetWeek = targetDay.get(Calendar.WEEK_OF_YEAR);



        // Labels are built up front, but only one of them is returned. The singular forms are used
        // when the computed count is at most 1.
        String monthText="acum 1 luna";
        String yearText="acum 1 an";
        String dayText="ieri";
        String t="azi";
        String daysText="acum "+diffDays+" zile";
        String monthsText="acum "+diffMonth+" luni";
        String yearsText="acum "+diffYear+" ani";




        // Today and yesterday are tested by calendar date, not by elapsed hours. So a time 2 hours
        // ago, from just before midnight, gets the "ieri" label.
        if(DateUtils.isToday(timeInMillis)){

            return t+", "+ new SimpleDateFormat("dd MMM",  new Locale("ro", "RO")).format(new Date(timeInMillis))+", ora "+ new SimpleDateFormat("HH:mm",  new Locale("ro", "RO")).format(new Date(timeInMillis));
        }


        else if (mCalDefault.get(Calendar.YEAR) == targetDateZero.get(Calendar.YEAR) &&
                mCalDefault.get(Calendar.MONTH) == targetDateZero.get(Calendar.MONTH) &&
                mCalDefault.get(Calendar.DAY_OF_MONTH) == targetDateZero.get(Calendar.DAY_OF_MONTH)) {

            // Every branch appends the day and month plus ", ora " and the 24-hour time, formatted
            // with the Romanian locale.
            return dayText+", "+ new SimpleDateFormat("dd MMM",  new Locale("ro", "RO")).format(new Date(timeInMillis))+", ora "+ new SimpleDateFormat("HH:mm",  new Locale("ro", "RO")).format(new Date(timeInMillis));
        }
        else if (currentYear == targetYear && currentWeek == targetWeek)
        {
            // Within the current calendar week, the full weekday name replaces a count of days.
            return new SimpleDateFormat("EEEE",  new Locale("ro", "RO")).format(new Date(timeInMillis))+", "+ new SimpleDateFormat("dd MMM",  new Locale("ro", "RO")).format(new Date(timeInMillis))+", ora "+ new SimpleDateFormat("HH:mm",  new Locale("ro", "RO")).format(new Date(timeInMillis));
        }


        // less than 30 days
        else if (diffSeconds < 2592000L)
        {


            // diffDays is truncated, so 29.9 days shows as "acum 29 zile".
            return daysText+", "+ new SimpleDateFormat("dd MMM",  new Locale("ro", "RO")).format(new Date(timeInMillis))+", ora "+ new SimpleDateFormat("HH:mm",  new Locale("ro", "RO")).format(new Date(timeInMillis));
        }
        // less than 360 days
        else if (diffSeconds < 31104000L)
        {


            // 30 to 61 days give diffMonth 0 or 1 and the singular label. For example, 45 days
            // gives 45/31 = 1, so "acum 1 luna"; 100 days gives "acum 3 luni".
            if (diffMonth <=1)
            {
                return monthText+", "+ new SimpleDateFormat("dd MMM",  new Locale("ro", "RO")).format(new Date(timeInMillis))+", ora "+ new SimpleDateFormat("HH:mm",  new Locale("ro", "RO")).format(new Date(timeInMillis));
            }

            return monthsText+", "+ new SimpleDateFormat("dd MMM",  new Locale("ro", "RO")).format(new Date(timeInMillis))+", ora "+ new SimpleDateFormat("HH:mm",  new Locale("ro", "RO")).format(new Date(timeInMillis));

        }
        else
        {

            // 360 to 729 days give diffYear 0 or 1, so all of them read "acum 1 an". For example,
            // 800 days gives 800/365 = 2, so "acum 2 ani".
            if ((diffYear <=1))
            {
                // From this branch on, the year is included in the date, because the entry may lie
                // in a different year.
                return yearText+", "+ new SimpleDateFormat("dd MMM yyyy",  new Locale("ro", "RO")).format(new Date(timeInMillis))+", ora "+ new SimpleDateFormat("HH:mm",  new Locale("ro", "RO")).format(new Date(timeInMillis));

            }

            return yearsText+", "+ new SimpleDateFormat("dd MMM yyyy",  new Locale("ro", "RO")).format(new Date(timeInMillis))+", ora "+ new SimpleDateFormat("HH:mm",  new Locale("ro", "RO")).format(new Date(timeInMillis));

        }


    }


}
