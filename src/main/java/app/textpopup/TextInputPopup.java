/*
 * Popup window for typing a text item and choosing its colour. The constructor inflates the
 * layout, creates a TextDataItem centred on the screen, and fills the swatch list. It also dims
 * the host activity and wires the listeners. Swatches, the picker dialog and the alpha seek bar
 * change the field's text colour. Confirming copies the trimmed text and textColor into that
 * single TextDataItem and hands it to OnTextConfirmListener. It then clears the field and
 * dismisses the popup, whose dismiss listener restores the activity's window alpha.
 */
package app.textpopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ColorPickerListener;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.valsanor.photocompression.R;
import com.valsanor.photocompression.entity.TextDataItem;

import compress.ui.ColorSwatchAdapter;

public final class TextInputPopup extends PopupWindow implements View.OnClickListener, ColorSwatchAdapter.ColorSelectListener {
    public ImageView confirmButton;
    public Context context;
    public RecyclerView colorList;
    /**
     * The colour copied into the confirmed item; set by swatch and picker choices, not by the
     * alpha seek bar.
     */
    public int textColor = Color.BLACK;
    public ImageView colorPickerButton;
    public EditText inputField;
    public OnTextConfirmListener listener;
    public SeekBar alphaSeekBar;
    /**
     * Passed unchanged to OnTextConfirmListener as its flag; nothing here changes it.
     */
    public Boolean selectionFlag= false;
    public ColorSwatchAdapter colorAdapter;
    /**
     * Created once in the constructor and reused, so every confirmation passes and mutates the
     * same object.
     */
    public TextDataItem textData=null;

    public TextInputPopup(final Context context, final OnTextConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.tool_text_input, null);

        this.colorList = (RecyclerView) view.findViewById(R.id.color_list);
        this.colorPickerButton = (ImageView) view.findViewById(R.id.color_pick_button);
        this.confirmButton = (ImageView) view.findViewById(R.id.confirm_button);
        this.alphaSeekBar = (SeekBar) view.findViewById(R.id.alpha_seekbar);
        this.inputField = (EditText) view.findViewById(R.id.edit_text);
        // Always true here, since the field initializer has already set textData to null.
        if (textData == null) {
            textData = new TextDataItem();
            float width = this.context.getResources().getDisplayMetrics().widthPixels;
            float height = this.context.getResources().getDisplayMetrics().heightPixels;
            Rect bounds = new Rect();
            textData.textPaint.getTextBounds("text", 0, "text".length(), bounds);
            // Centres the word "text" using the paint's bounds; on a 1080-pixel-wide screen with
            // bounds 60 wide, xPos is 510.
            textData.xPos = width / 2.0F - bounds.width() / 2;
            textData.yPos = height / 2.0F - bounds.height() / 2;
        }

        this.setContentView(view);

        colorAdapter = new ColorSwatchAdapter(context);
        colorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(colorAdapter);
        final ColorSwatchAdapter adapter = colorAdapter;
        // Adds the first 23 preset colours, so ColorSwatchAdapter.COLORS must hold at least 23
        // entries.
        for (int i = 0; i <23 ; i++) {
            adapter.items.add(ColorSwatchAdapter.COLORS[i]);
        }
        adapter.notifyDataSetChanged();

        colorPickerButton.setOnClickListener(this);
        colorAdapter.selectListener = this;
        confirmButton.setOnClickListener(this);

        context.getResources().getDisplayMetrics();
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, giving a full-width popup as
        // tall as its content.
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A transparent background drawable lets outside touches dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        // Dims the host activity while the popup is open; the context must be an Activity, and
        // PopupDismissListener sets the alpha back to 1.
        setWindowAlpha((Activity) context, 0.8f);
        setOnDismissListener(new PopupDismissListener(this));
        alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));

    }

    public final void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        // The changed attributes only take effect once setAttributes applies them to the window.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.color_pick_button:
                int[] presetColors = ColorPickerDialog.MATERIAL_COLORS;
                ColorPickerDialog dialog = ColorPickerDialog.newBuilder().create();
                dialog.setColorPickerDialogListener(new ColorPickerListener() {
                    @Override
                    public void onDismiss() {
                        // Do nothing.
                    }

                    @Override
                    public void onColorSelected(int color) {
                        textColor = color;
                        inputField.setTextColor(color);
                    }
                });
                // The context must be a FragmentActivity so the dialog can use its fragment
                // manager.
                dialog.show(((FragmentActivity) (this.context)).getSupportFragmentManager(), "dialog_color");
                break;
            case R.id.confirm_button:
                String inputString = this.inputField.getText().toString().trim();
                // Text that is empty after trimming, or equal to "text" in any letter case, is
                // rejected; "  Hello " is saved as "Hello".
                if (inputString.compareToIgnoreCase("text")!=0 && inputString.length()!=0)
                {
                    if (inputString.length()==0)
                        textData.message  = "text";
                    else
                        textData.message  = inputString;
                    textData.textColor = textColor;
                    inputField.setText("");
                    // The listener gets the shared textData, so it must copy the values if it
                    // keeps them past the next confirmation.
                    listener.onConfirm(this.selectionFlag,textData);
                    if (this.isShowing()) {
                        this.dismiss();
                    }
                    break;
                }
                else {
                    // Rejected input leaves the popup open and shows a short toast near the screen
                    // centre.
                    Toast toast = Toast.makeText(context, "请输入文字", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                    toast.show();
                }
        }

    }

    /** A swatch picked: the text takes its colour. */
    @Override
    public void onColorSelected(int color) {
        // Also fed by the swatch adapter, since the constructor registers this popup as its
        // selectListener.
        textColor = color;
        inputField.setTextColor(color);
    }

    public void showCenter(View rootView) {
        // Shows the popup in the centre of the window that holds rootView, with no offset.
        this.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    public interface OnTextConfirmListener {
        /**
         * Receives selectionFlag and the shared TextDataItem on each accepted confirmation.
         */
        void onConfirm(boolean flag,TextDataItem data);
    }
}
