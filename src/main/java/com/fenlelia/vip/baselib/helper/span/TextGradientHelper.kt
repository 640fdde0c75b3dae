/*
 * Builds a vertical linear-gradient Shader for text from a GradientStyle, taking the start and end
 * colors from the matching enum constant.
 */
package com.fenlelia.vip.baselib.helper.span

import android.graphics.LinearGradient
import android.graphics.Shader

import app.font.GradientStyle

/** 文字渐变 */
class TextGradientHelper {

    companion object {

        @JvmStatic
        fun createShader(height: Int, colorStyle: GradientStyle): Shader {
            val shader: Shader
            // Only GOLDGRADIENT and BLUEGRADIENT get their own colors, and every other style falls
            // back to BRWONGRADIENT's start and end colors.
            when (colorStyle) {
                GradientStyle.GOLDGRADIENT -> shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    height.toFloat(),
                    GradientStyle.GOLDGRADIENT.startColor.toInt(),
                    GradientStyle.GOLDGRADIENT.endColor.toInt(),
                    Shader.TileMode.REPEAT
                )
                GradientStyle.BLUEGRADIENT -> shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    height.toFloat(),
                    GradientStyle.BLUEGRADIENT.startColor.toInt(),
                    GradientStyle.BLUEGRADIENT.endColor.toInt(),
                    Shader.TileMode.REPEAT
                )
                else -> shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    height.toFloat(),
                    GradientStyle.BRWONGRADIENT.startColor.toInt(),
                    GradientStyle.BRWONGRADIENT.endColor.toInt(),
                    Shader.TileMode.REPEAT
                )
            }
            return shader
        }

    }


}
