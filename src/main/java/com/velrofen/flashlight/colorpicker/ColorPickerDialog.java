/*
 * Shows an HSV colour picker dialog whose single hsv array is the state shared by three inputs:
 * drags on the saturation/value square, drags on the vertical hue strip and a six-digit hex field.
 * Each drag writes hsv, moves its marker, rewrites the hex field and repaints the preview swatch.
 * Hex edits parse back into hsv and move both markers. The touching flag is set during drags so
 * the hex text a drag writes is not parsed back, and markers are placed only after the first
 * layout.
 */
package com.velrofen.flashlight.colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.res.AppIds;
import app.res.AppLayouts;

/**
 * Modal HSV colour picker: a square saturation/value plane, a vertical hue
 * strip, a hex EditText and swatch previews. Hex-input edits sync back to
 * the picker after a 6-character parse, with a {@link #touching} guard to
 * prevent feedback loops while the user is dragging.
 */
public class ColorPickerDialog {
    /**
     * Receives the outcome: OK passes the current colour, while the Cancel button and cancelling
     * the dialog both call onCancel.
     */
    public interface ColorPickerListener {
        void onCancel(ColorPickerDialog dialog);

        void onColorSelected(ColorPickerDialog dialog, int color);
    }

    /**
     * Colour painted behind both swatches, and also used to decide whether a swatch gets a border.
     */
    private final int backgroundColor;
    private final ColorPickerSquare colorSquare;
    private final Context context;
    private final AlertDialog dialog;
    private final EditText hexInput;
    private final ColorPickerListener listener;
    private final ImageView selectorDot;
    private final View hueSlider;
    private final ImageView hueIndicator;
    private final TextView hexLabel;
    private final ImageView swatchView;
    private final ImageView swatchPreview;
    /**
     * Filled by Color.colorToHSV: hue in degrees from 0 to 360, saturation and value from 0 to 1;
     * getColor converts it back with full alpha.
     */
    private final float[] hsv = new float[3];
    /**
     * True from a touch down until up or cancel on either control; while true, hex field changes
     * are not parsed.
     */
    private boolean touching = false;

    private int getColor() {
        return Color.HSVToColor(hsv);
    }

    private String toHexColor(int color) {
        // Masks off alpha and prints six uppercase hex digits, so 0xFF336699 becomes "#336699".
        return String.format("#%06X", color & 0xFFFFFF);
    }

    private String toHexDigits(int color) {
        return toHexColor(color).substring(1); // without '#'
    }

    private float getHue() {
        return hsv[0];
    }

    private void setHue(float hue) {
        hsv[0] = hue;
    }

    private float getSaturation() {
        return hsv[1];
    }

    private void setSaturation(float sat) {
        hsv[1] = sat;
    }

    private float getValue() {
        return hsv[2];
    }

    private void setValue(float value) {
        hsv[2] = value;
    }

    public ColorPickerDialog(Context context, int color, int backgroundColor, ColorPickerListener listener) {
        this.context = context;
        this.listener = listener;
        this.backgroundColor = backgroundColor;

        // Ignore transparency
        color |= 0xFF000000;

        // The colour is made opaque first because hsv holds no alpha and getColor always returns
        // full alpha.
        Color.colorToHSV(color, hsv);

        View view = LayoutInflater.from(context).inflate(AppLayouts.colorPickerLayout, null);

        colorSquare = view.findViewById(AppIds.colorSquare);
        selectorDot = view.findViewById(AppIds.selectorDot);
        hueSlider = view.findViewById(AppIds.hueSlider);
        hueIndicator = view.findViewById(AppIds.hueIndicator);
        hexInput = view.findViewById(AppIds.hexInput);
        hexLabel = view.findViewById(AppIds.hexLabel);
        swatchView = view.findViewById(AppIds.swatchView);
        swatchPreview = view.findViewById(AppIds.swatchPreview);

        // The square draws its gradient for one hue, so it is told the hue whenever hsv[0]
        // changes.
        colorSquare.setHue(getHue());
        hexLabel.setText(toHexColor(getColor()));
        hexInput.setText(toHexDigits(getColor()));
        // swatchView is set only here and keeps the starting colour, while swatchPreview is
        // repainted after every change.
        applySwatchColor(swatchView, getColor());
        applySwatchColor(swatchPreview, getColor());
        hexLabel.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long-press copies the "#RRGGBB" text set on the label at construction.
                ColorPickerUtils.copyToClipboard(context, (String) ((TextView) view).getText());
                return true;
            }
        });

        hexInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only a full six-digit entry is parsed, and not while a drag is writing the
                // field. Color.parseColor throws on non-hex digits, and the empty catch then
                // leaves hsv unchanged.
                if (editable.length() == 6 && !ColorPickerDialog.this.touching) {
                    try {
                        // Parsing overwrites all three hsv components at once; both markers are
                        // then moved to match.
                        Color.colorToHSV(Color.parseColor("#" + editable), ColorPickerDialog.this.hsv);
                        ColorPickerDialog.this.colorSquare.setHue(ColorPickerDialog.this.getHue());
                        positionHueIndicator();
                        positionSelector();
                        applySwatchColor(swatchPreview, getColor());
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });

        hueSlider.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ColorPickerDialog.this.touching = true;
                }
                // A cancelled drag ends the touch as an up does, so hex input is parsed again.
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    ColorPickerDialog.this.touching = false;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE ||
                        motionEvent.getAction() == MotionEvent.ACTION_DOWN ||
                        motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    // Touch y is clamped to the strip; a y past the bottom becomes just under the
                    // height, so the hue is a tiny positive value rather than exactly 0.
                    float y = motionEvent.getY();
                    if (y < 0)
                        y = 0;
                    if (y > ColorPickerDialog.this.hueSlider.getMeasuredHeight())
                        y = ColorPickerDialog.this.hueSlider.getMeasuredHeight() - 0.001f;

                    // Hue falls linearly from 360 at the top to 0 at the bottom: on a 360-pixel
                    // strip, y = 90 gives 270. Exactly 360, reached at y = 0, wraps to 0, which is
                    // the same colour.
                    float hue = 360f - 360f / ColorPickerDialog.this.hueSlider.getMeasuredHeight() * y;
                    if (hue == 360f) {
                        hue = 0;
                    }

                    ColorPickerDialog.this.setHue(hue);

                    // send to color square
                    ColorPickerDialog.this.colorSquare.setHue(ColorPickerDialog.this.getHue());

                    // update view
                    positionHueIndicator();
                    // This setText fires afterTextChanged, but touching is still true here, even
                    // on the up event, so the written text is not parsed back.
                    hexInput.setText(toHexDigits(getColor()));
                    applySwatchColor(swatchPreview, getColor());

                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        ColorPickerDialog.this.touching = false;
                    }

                    return true;
                }
                return false;
            }
        });

        colorSquare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ColorPickerDialog.this.touching = true;
                }
                // A cancelled drag ends the touch as an up does, so hex input is parsed again.
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    ColorPickerDialog.this.touching = false;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    float x = motionEvent.getX();
                    float y = motionEvent.getY();


                    // Both coordinates are clamped to the square, so saturation and value stay
                    // within 0 to 1 when the finger leaves it.
                    if (x < 0)
                        x = 0;
                    if (x > ColorPickerDialog.this.colorSquare.getMeasuredWidth())
                        x = ColorPickerDialog.this.colorSquare.getMeasuredWidth();

                    if (y < 0)
                        y = 0;
                    if (y > ColorPickerDialog.this.colorSquare.getMeasuredHeight())
                        y = ColorPickerDialog.this.colorSquare.getMeasuredHeight();

                    // Saturation grows left to right and value falls top to bottom: on a 200 by
                    // 200 square, x = 50 and y = 50 give saturation 0.25 and value 0.75.
                    float sat = 1f / ColorPickerDialog.this.colorSquare.getMeasuredWidth() * x;
                    float val = 1f - 1f / ColorPickerDialog.this.colorSquare.getMeasuredHeight() * y;

                    setSaturation(sat);
                    setValue(val);

                    // update view
                    positionSelector();
                    hexInput.setText(toHexDigits(getColor()));
                    applySwatchColor(swatchPreview, getColor());

                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        ColorPickerDialog.this.touching = false;
                    }

                    return true;
                }
                return false;
            }
        });

        dialog = new AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The listener may be null, in which case the buttons only close the
                        // dialog.
                        if (ColorPickerDialog.this.listener != null) {
                            ColorPickerDialog.this.listener.onColorSelected(ColorPickerDialog.this, getColor());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (ColorPickerDialog.this.listener != null) {
                            ColorPickerDialog.this.listener.onCancel(ColorPickerDialog.this);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        if (ColorPickerDialog.this.listener != null) {
                            ColorPickerDialog.this.listener.onCancel(ColorPickerDialog.this);
                        }
                    }
                })
                .create();

        // Zero spacing on all sides, so the picker layout fills the dialog area.
        dialog.setView(view, 0, 0, 0, 0);

        // Measured sizes are zero before the first layout, so the markers are positioned once
        // layout has run; the listener then removes itself so it fires only once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                positionHueIndicator();
                positionSelector();
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void applySwatchColor(ImageView imageView, int color) {
        ColorPickerUtils.setSwatch(imageView, color, backgroundColor);
    }

    public void show() {
        dialog.show();
    }

    protected void positionSelector() {
        // Inverse of the square's touch mapping; subtracting half the dot's size centres the dot
        // on the point.
        float x = getSaturation() * colorSquare.getMeasuredWidth();
        float y = (1f - getValue()) * colorSquare.getMeasuredHeight();

        selectorDot.setX((int) (colorSquare.getLeft() + x - Math.floor(selectorDot.getWidth() / 2)));
        selectorDot.setY((int) (colorSquare.getTop() + y - Math.floor(selectorDot.getHeight() / 2)));
    }

    protected void positionHueIndicator() {
        // Inverse of the strip mapping: hue 270 on a 360-pixel strip gives y = 90. Hue 0 would
        // give the full height and is moved to the top, which matches the touch mapping where the
        // top yields 0.
        float y = hueSlider.getMeasuredHeight() - (getHue() * hueSlider.getMeasuredHeight() / 360f);

        if (y == hueSlider.getMeasuredHeight())
            y = 0;

        // The indicator sits just left of the strip, with its right edge on the strip's left edge.
        hueIndicator.setX(hueSlider.getLeft() - hueIndicator.getWidth());
        hueIndicator.setY((int) (hueSlider.getTop() + y - Math.floor(hueIndicator.getHeight() / 2)));
    }
}
