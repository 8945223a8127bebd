/*
 * Draws a soft drop shadow with rounded corners around a wrapped drawable, shrinking the content
 * to leave room for it. Setters round their input, mark the geometry dirty and invalidate; the
 * next draw recomputes the inset bounds and rebuilds the corner path and shaders. Four
 * quarter-ring corners plus edge strips are placed by translating, scaling and rotating the
 * canvas, and the content is drawn on top. Padding and minimum-size helpers report the space the
 * shadow needs, 1.5 times more vertically than horizontally.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;
import androidx.core.content.ContextCompat;

import com.google.android.material.R;

@Deprecated
public class ShadowDrawable extends DrawableWrapper {
  static final float SHADOW_MULTIPLIER = 1.5f;
  static final float QUARTER = 1f / 4f;
  static final float HALF = 4f / 8f;
  static final float ONE = 4f / 4f;
  /**
   * (1 - COS45) * r is how far, along each axis, the 45-degree point of a corner arc of radius r
   * sits from the box edges; padding adds it so the content clears the rounded corner.
   */
  static final double COS45 = Math.cos(Math.toRadians(45));

  private final int startColor;
  private final int midColor;
  private final int endColor;

  /**
   * Starts true so the first draw builds bounds and path even when the constructor's setShadowSize
   * returns early because both sizes round to zero.
   */
  private boolean dirty = true;

  final Paint edgeShadowPaint;
  final Paint cornerShadowPaint;

  private boolean addPaddingForCorners = true;
  private boolean printedShadowClipWarning = false;

  float cornerRadius;
  float rawMaxShadowSize;
  float shadowSize;
  float maxShadowSize;
  /**
   * Gap between the inner and outer corner arcs: the shadow size times 1.5, rounded.
   */
  float shadowOffset;

  Path cornerShadowPath;

  /**
   * Area where the content sits: the bounds minus the max shadow size on the sides and 1.5 times
   * it on top and bottom.
   */
  final RectF shadowBounds;
  private float rotation;

  public ShadowDrawable(
      Context context,
      Drawable content,
      float cornerRadius,
      float shadowSize,
      float maxShadowSize) {
    super(content);

    startColor = ContextCompat.getColor(context, R.color.design_fab_shadow_start_color);
    midColor = ContextCompat.getColor(context, R.color.design_fab_shadow_mid_color);
    endColor = ContextCompat.getColor(context, R.color.design_fab_shadow_end_color);

    cornerShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    cornerShadowPaint.setStyle(Paint.Style.FILL);
    this.cornerRadius = Math.round(cornerRadius);

    shadowBounds = new RectF();
    // Copies the corner paint's fill style and flags, then turns anti-aliasing off for the
    // straight edge strips.
    edgeShadowPaint = new Paint(cornerShadowPaint);
    edgeShadowPaint.setAntiAlias(false);
    setShadowSize(shadowSize, maxShadowSize);
  }

  /**
   * Creates the {@link #cornerShadowPath} which is the path for the corner shadow region.
   */
  private void buildShadowCorners() {
    float cornerRadius = this.cornerRadius;
    RectF innerBounds = new RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
    RectF outerBounds = new RectF(innerBounds);
    // Growing by shadowOffset on every side makes the ring run from radius cornerRadius to
    // cornerRadius + shadowOffset.
    outerBounds.inset(-shadowOffset, -shadowOffset);

    if (cornerShadowPath == null) {
      cornerShadowPath = new Path();
    } else {
      cornerShadowPath.reset();
    }
    // Even-odd fill of the closed outer and inner arcs leaves a quarter ring in the top-left
    // quadrant around the origin, which drawShadow moves to each corner.
    cornerShadowPath.setFillType(Path.FillType.EVEN_ODD);
    cornerShadowPath.moveTo(-this.cornerRadius, 0);
    cornerShadowPath.rLineTo(-shadowOffset, 0);
    // outer arc
    cornerShadowPath.arcTo(outerBounds, 180f, 90f, false);
    // inner arc
    cornerShadowPath.arcTo(innerBounds, 270f, -90f, false);
    cornerShadowPath.close();

    float outerRadius = -outerBounds.top;
    // Example: cornerRadius 8, shadowOffset 12 give outerRadius 20 and startRatio 0.4, so the
    // gradient is transparent inside radius 8, then startColor at 0.4, midColor at 0.7, endColor
    // at 1. When both are zero no radial shader is set.
    if (outerRadius > 0f) {
      float startRatio = this.cornerRadius / outerRadius;
      // Evenly distribute colors
      cornerShadowPaint.setShader(
          new RadialGradient(
              0,
              0,
              outerRadius,
              new int[] {0, startColor, midColor, endColor},
              new float[] {0f, startRatio, startRatio + ((1f - startRatio) / 2f), 1f},
              Shader.TileMode.CLAMP));
    }

    // Vertical gradient from the inner edge to the outer edge of the shadow.
    edgeShadowPaint.setShader(
        new LinearGradient(
            0,
            innerBounds.top,
            0,
            outerBounds.top,
            new int[] {startColor, midColor, endColor},
            new float[] {0f, .5f, 1f},
            Shader.TileMode.CLAMP));
    edgeShadowPaint.setAntiAlias(false);
  }

  public static float calculateVerticalPadding(
      float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
    if (addPaddingForCorners) {
      // Example: maxShadowSize 6, cornerRadius 8 give 9 + 0.2929 * 8 ≈ 11.34; the horizontal
      // version below drops the 1.5 multiplier, giving 6 + 2.34 ≈ 8.34.
      return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS45) * cornerRadius);
    } else {
      return maxShadowSize * SHADOW_MULTIPLIER;
    }
  }

  public static float calculateHorizontalPadding(
      float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
    if (addPaddingForCorners) {
      return (float) (maxShadowSize + (1 - COS45) * cornerRadius);
    } else {
      return maxShadowSize;
    }
  }

  /**
   * Rounds the value and makes an odd result even by subtracting one.
   */
  private static int toEven(float value) {
    // Example: 7 rounds to 7 and becomes 6, while 9.6 rounds to 10 and stays; the only caller has
    // already rejected negative values.
    int i = Math.round(value);
    if (i % 2 == 1) {
      return i - 1;
    }
    return i;
  }

  public void setAddPaddingForCorners(boolean addPaddingForCorners) {
    // Only padding depends on this flag, so the geometry stays valid and dirty is left unchanged.
    this.addPaddingForCorners = addPaddingForCorners;
    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    // Geometry is rebuilt here rather than in each setter; the shadow is painted first so the
    // wrapped content appears on top.
    if (dirty) {
      updateBounds(getBounds());
      dirty = false;
    }
    drawShadow(canvas);
    super.draw(canvas);
  }

  public final void setRotation(float rotation) {
    // Rotation is applied at draw time, so it needs a redraw but no geometry rebuild.
    if (this.rotation != rotation) {
      this.rotation = rotation;
      invalidateSelf();
    }
  }

  @Override
  public boolean getPadding(Rect padding) {
    // Rounded up to whole pixels; the example values 11.34 and 8.34 give vertical 12 and
    // horizontal 9.
    int vOffset = (int) Math.ceil(
        (calculateVerticalPadding(
            maxShadowSize, cornerRadius, addPaddingForCorners)));
    int hOffset = (int) Math.ceil((calculateHorizontalPadding(
        maxShadowSize, cornerRadius, addPaddingForCorners)));
    padding.set(hOffset, vOffset, hOffset, vOffset);
    return true;
  }

  public void setShadowSize(float shadowSize) {
    setShadowSize(shadowSize, this.maxShadowSize);
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    dirty = true;
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setAlpha(int alpha) {
    super.setAlpha(alpha);
    // The shadow paints also take the alpha so the shadow fades with the content.
    cornerShadowPaint.setAlpha(alpha);
    edgeShadowPaint.setAlpha(alpha);
  }

  public float getShadowSize() {
    return shadowSize;
  }

  public float getCornerRadius() {
    return cornerRadius;
  }

  public float getMinWidth() {
    // Example: maxShadowSize 6, cornerRadius 8 give content 2 * max(6, 11) = 22 and minimum width
    // 22 + 12 = 34; the height formula gives 2 * max(6, 12.5) + 18 = 43.
    float content = 2 * Math.max(maxShadowSize, cornerRadius + maxShadowSize / 2);
    return content + maxShadowSize * 2;
  }

  public float getMinHeight() {
    float content = 2 * Math.max(maxShadowSize, cornerRadius + maxShadowSize * SHADOW_MULTIPLIER / 2);
    return content + maxShadowSize * SHADOW_MULTIPLIER * 2;
  }

  public float getMaxShadowSize() {
    return maxShadowSize;
  }

  /**
   * Rounds both sizes to even values and clips the shadow size to the maximum shadow size.
   */
  public void setShadowSize(float shadowSize, float maxShadowSize) {
    if (shadowSize < 0 || maxShadowSize < 0) {
      throw new IllegalArgumentException("invalid shadow size");
    }
    shadowSize = toEven(shadowSize);
    maxShadowSize = toEven(maxShadowSize);
    // Example: 9.6 and 7 round to 10 and 6, the shadow is clipped to 6, and shadowOffset becomes
    // round(6 * 1.5) = 9.
    if (shadowSize > maxShadowSize) {
      shadowSize = maxShadowSize;
      if (!printedShadowClipWarning) {
        printedShadowClipWarning = true;
      }
    }
    if (this.shadowSize == shadowSize && this.maxShadowSize == maxShadowSize) {
      return;
    }
    this.shadowSize = shadowSize;
    this.maxShadowSize = maxShadowSize;
    shadowOffset = Math.round(shadowSize * SHADOW_MULTIPLIER);
    rawMaxShadowSize = maxShadowSize;
    dirty = true;
    invalidateSelf();
  }

  public void setMaxShadowSize(float maxShadowSize) {
    setShadowSize(shadowSize, maxShadowSize);
  }

  public void setCornerRadius(float radius) {
    radius = Math.round(radius);
    // Compared after rounding, so a value that rounds to the current radius causes no rebuild.
    if (cornerRadius == radius) {
      return;
    }
    this.cornerRadius = radius;
    dirty = true;
    invalidateSelf();
  }

  private void drawShadow(Canvas canvas) {
    // The whole shadow rotates about the center of shadowBounds; restoring this save at the end
    // leaves the content drawn unrotated.
    final int rotateSrc = canvas.save();
    canvas.rotate(rotation, shadowBounds.centerX(), shadowBounds.centerY());

    float cornerRadius = this.cornerRadius;
    // The ring's outer edge, so each edge strip spans from here to -cornerRadius, a band
    // shadowOffset thick.
    float offsetY = -cornerRadius - shadowOffset;
    // Edge strips are drawn only where a straight side is longer than the two corner radii.
    boolean drawHorizontalEdges = shadowBounds.width() - 2 * cornerRadius > 0;
    boolean drawVerticalEdges = shadowBounds.height() - 2 * cornerRadius > 0;

    final float shadowBlurPx = shadowSize;
    // Each scale is cornerRadius / (cornerRadius + k * shadowSize) with k 0.5, 0.75 or 0; example:
    // radius 8, shadow 8 give 0.667, 0.571 and 1, squashing the corners unevenly.
    float xScaleTopLeft = cornerRadius / (shadowBlurPx - HALF * shadowBlurPx + cornerRadius);
    float xScaleBottomLeft = cornerRadius / (shadowBlurPx - QUARTER * shadowBlurPx + cornerRadius);
    float xScaleBottomRight = cornerRadius / (shadowBlurPx - shadowBlurPx * ONE + cornerRadius);

    // Top left
    int topLeft = canvas.save();
    // Each block moves the origin to a corner's arc center, scales and rotates so the top-left
    // path faces that corner, draws it, then optionally draws the adjacent strip along the local x
    // axis.
    canvas.translate(shadowBounds.left + cornerRadius, shadowBounds.top + cornerRadius);
    canvas.scale(xScaleTopLeft, xScaleBottomLeft);
    canvas.drawPath(cornerShadowPath, cornerShadowPaint);
    if (drawHorizontalEdges) {
      // Cancels the corner's x scaling so the strip spans the full straight width.
      canvas.scale(1 / xScaleTopLeft, 1f);
      canvas.drawRect(
          0,
          offsetY,
          shadowBounds.width() - 2 * cornerRadius,
          -this.cornerRadius,
          edgeShadowPaint);
    }
    canvas.restoreToCount(topLeft);

    // Bottom right
    int bottomRight = canvas.save();
    canvas.translate(shadowBounds.right - cornerRadius, shadowBounds.bottom - cornerRadius);
    canvas.scale(xScaleTopLeft, xScaleBottomRight);
    canvas.rotate(180f);
    canvas.drawPath(cornerShadowPath, cornerShadowPaint);
    if (drawHorizontalEdges) {
      canvas.scale(1 / xScaleTopLeft, 1f);
      // The bottom strip reaches a further shadowOffset inward, to -cornerRadius + shadowOffset,
      // unlike the other three.
      canvas.drawRect(
          0,
          offsetY,
          shadowBounds.width() - 2 * cornerRadius,
          -this.cornerRadius + shadowOffset,
          edgeShadowPaint);
    }
    canvas.restoreToCount(bottomRight);

    // BTM LEFT
    int bottomLeft = canvas.save();
    canvas.translate(shadowBounds.left + cornerRadius, shadowBounds.bottom - cornerRadius);
    canvas.scale(xScaleTopLeft, xScaleBottomRight);
    canvas.rotate(270f);
    canvas.drawPath(cornerShadowPath, cornerShadowPaint);
    if (drawVerticalEdges) {
      canvas.scale(1 / xScaleBottomRight, 1f);
      canvas.drawRect(
          0,
          offsetY,
          shadowBounds.height() - 2 * cornerRadius,
          -this.cornerRadius,
          edgeShadowPaint);
    }
    canvas.restoreToCount(bottomLeft);

    // Top right
    int topRight = canvas.save();
    canvas.translate(shadowBounds.right - cornerRadius, shadowBounds.top + cornerRadius);
    canvas.scale(xScaleTopLeft, xScaleBottomLeft);
    canvas.rotate(90f);
    canvas.drawPath(cornerShadowPath, cornerShadowPaint);
    if (drawVerticalEdges) {
      canvas.scale(1 / xScaleBottomLeft, 1f);
      canvas.drawRect(
          0,
          offsetY,
          shadowBounds.height() - 2 * cornerRadius,
          -this.cornerRadius,
          edgeShadowPaint);
    }
    canvas.restoreToCount(topRight);

    canvas.restoreToCount(rotateSrc);
  }

  private void updateBounds(Rect bounds) {
    // Example: bounds 0,0,100,60 with maxShadowSize 6 give shadowBounds 6,9,94,51.
    float f = SHADOW_MULTIPLIER * maxShadowSize;
    shadowBounds.set(bounds.left + maxShadowSize,
        bounds.top + f,
        bounds.right - maxShadowSize,
        bounds.bottom - f);
    // Content bounds are truncated to ints, then the corner path is rebuilt because the radius or
    // offset may have changed.
    getWrappedDrawable().setBounds(
        (int) shadowBounds.left,
        (int) shadowBounds.top,
        (int) shadowBounds.right,
        (int) shadowBounds.bottom);
    buildShadowCorners();
  }
}
