/*
 * Builds a bottom sheet holding a date-time wheel with cancel and confirm buttons.
 * DateTimeDialogBuilder collects settings into a DateTimeParams. create makes a fresh
 * DateTimeDialog, runs build with those params and hands back only the BottomSheetDialog; the
 * wrapper stays reachable through the button click handlers. Confirming passes the wheel's current
 * date to the selected listener and closes the sheet.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.bottomdialog.DateTimeView;

import java.util.Calendar;

public class DateTimeDialog {
    private OnDateTimeSelectedListener listener;

    /**
     * Set by build. create returns this field, so it is null until build has run.
     */
    BottomSheetDialog dialog;
    DateTimeView dateTimeView;

    private void build(DateTimeParams params) {
        LayoutInflater inflater = LayoutInflater.from(params.context);
        dialog = new BottomSheetDialog(params.context);
        View contentView = inflater.inflate(R.layout.dialog_date_time, null, false);
        dialog.setContentView(contentView);

        dateTimeView = contentView.findViewById(R.id.view_date_time_picker);

        contentView.findViewById(R.id.btn_date_time_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        contentView.findViewById(R.id.btn_date_time_sure)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listener is assigned at the end of build, before any click can arrive.
                        listener.onDateTimeSelected(dateTimeView.getCurrentDate());
                        dialog.dismiss();
                    }
                });

        // params.time is in epoch milliseconds; if it was never set it stays 0, so the wheel
        // starts at the epoch's zero point.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(params.time);
        dateTimeView.setCurrentDate(calendar);
        dateTimeView.setOnDateTimeChangedListener(params.listener);
        // The bounds come straight from the params; any left unset stay 0 and are passed on as is.
        dateTimeView.setMinDate(params.minDate);
        dateTimeView.setMaxDate(params.maxDate);
        dateTimeView.setDateTimeMode(params.mode);
        listener = params.selectedListener;
    }

    /**
     * Plain holder filled by the builder and read once by build; fields that are not set keep the
     * Java defaults of 0 or null.
     */
    public static class DateTimeParams {
        Context context;
        DateTimeView.OnDateTimeChangedListener listener;
        OnDateTimeSelectedListener selectedListener;
        long time;
        long minDate;
        long maxDate;
        int mode;
    }

    public static class DateTimeDialogBuilder {
        private DateTimeParams params;

        public DateTimeDialogBuilder(Context context) {
            params = new DateTimeParams();
            params.context = context;
        }

        /**
         * Creates and shows the sheet in one call, returning it so the caller can dismiss it
         * later.
         */
        public BottomSheetDialog show() {
            BottomSheetDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * Each call builds a new sheet from the same params, so one builder can produce several
         * dialogs.
         */
        public BottomSheetDialog create() {
            DateTimeDialog dialog = new DateTimeDialog();
            dialog.build(params);
            return dialog.dialog;
        }

        public DateTimeDialogBuilder setTime(long time) {
            params.time = time;
            return this;
        }

        public DateTimeDialogBuilder setMinDate(long minDate) {
            params.minDate = minDate;
            return this;
        }

        public DateTimeDialogBuilder setMaxDate(long maxDate) {
            params.maxDate = maxDate;
            return this;
        }

        public DateTimeDialogBuilder setMode(int mode) {
            params.mode = mode;
            return this;
        }

        public DateTimeDialogBuilder setListener(OnDateTimeSelectedListener listener) {
            params.selectedListener = listener;
            return this;
        }
    }

    public interface OnDateTimeSelectedListener {
        void onDateTimeSelected(Calendar calendar);
    }
}
