/*
 * Material shape drawable that punches a transparent rectangle out of its own fill. It draws the
 * shape, then paints the stored bounds with a DST_OUT paint that erases the pixels beneath. The
 * erase needs an offscreen layer: a hardware layer on the host view when the callback is a View,
 * and a canvas save layer otherwise. setBounds and its helpers change the cut-out rectangle and
 * redraw only when the value changes. Empty bounds cut nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

class CutoutDrawable extends MaterialShapeDrawable {
  private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds;
  /**
   * Save count returned by saveLayer and used to restore the canvas after drawing. It is set and
   * used only when the host callback is not a View.
   */
  private int saveLayerId;

  CutoutDrawable() {
    this(null);
  }

  CutoutDrawable(@Nullable ShapeAppearanceModel wrapperState) {
    super(wrapperState != null ? wrapperState : new ShapeAppearanceModel());
    initPaint();
    bounds = new RectF();
  }

  void setBounds(float left, float top, float right, float bottom) {
    if (bounds.left != left
        || bounds.top != top
        || bounds.right != right
        || bounds.bottom != bottom) {
      bounds.set(left, top, right, bottom);
      invalidateSelf();
    }
  }

  void setBoundsFromRect(RectF rect) {
    setBounds(rect.left, rect.top, rect.right, rect.bottom);
  }

  boolean hasBounds() {
    return !bounds.isEmpty();
  }

  private boolean isHostView(Callback callback) {
    return callback instanceof View;
  }

  private void initPaint() {
    clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    clearPaint.setColor(Color.WHITE);
    // DST_OUT clears destination pixels wherever this paint draws. The white colour only supplies
    // full alpha, so the erase is complete.
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
  }

  void clearBounds() {
    setBounds(0f, 0f, 0f, 0f);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    prepareLayer(canvas);
    super.draw(canvas);
    // Drawn after the shape so that it removes the shape's pixels inside bounds.
    canvas.drawRect(bounds, clearPaint);
    restoreSaveLayer(canvas);
  }

  private void prepareLayer(@NonNull Canvas canvas) {
    Callback hostCallback = getCallback();

    if (isHostView(hostCallback)) {
      View hostView = (View) hostCallback;
      int layerType = hostView.getLayerType();
      if (layerType != View.LAYER_TYPE_HARDWARE) {
        hostView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      }
    } else {
      beginSaveLayer(canvas);
    }
  }
  private void beginSaveLayer(@NonNull Canvas canvas) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      saveLayerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
    } else {
      saveLayerId =
          canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
    }
  }
  private void restoreSaveLayer(@NonNull Canvas canvas) {
    Callback callback = getCallback();
    if (!isHostView(callback)) {
      canvas.restoreToCount(saveLayerId);
    }
  }

}
