/*
 * A text span that, on each draw, applies its fixed alpha to the paint and sets the shader held by
 * a lazily built value created from an IndexedLambda over this span; colorState is observable
 * state seeded with a PackedSize.
 */
package com.pellarix.gramsieve.internal;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShaderSpan extends CharacterStyle implements UpdateAppearance {

    public final float alpha;
    public final ObservableValue colorState;
    public final LazyValue shaderLazy;

    public ShaderSpan(WrapperBase context, float alpha) {
        this.alpha = alpha;
        this.colorState = ResourceUtil.stateOf(new PackedSize(9205357640488583168L));
        // 着色器延迟到首次取值时才创建
        this.shaderLazy = ResourceUtil.lazyOf(new IndexedLambda(28, this));
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        ContentHolder2.applyAlpha(paint, alpha);

        paint.setShader((Shader) shaderLazy.getValue());
    }
}
