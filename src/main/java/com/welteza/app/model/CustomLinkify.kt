/*
 * Turns text into a clickable CharSequence. addLinks copies the input into a
 * SpannableStringBuilder. applyHtmlHref then re-marks existing URLSpans, and applyUrl marks http,
 * https and app-scheme URLs found by regex. Each range gets a URLSpan, a ClickableSpan and a
 * colour span. A click resolves the URL through DeepLinkAnalyzer, falls back to an external-link
 * command, and navigates through the given NavCmdEvents.
 */
package com.welteza.app.model

import android.app.Application
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import app.contract.AppLogger
import app.profile.header.NavCmdEvents
import app.util.AndroidUtils
import app.util.parseUri
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import deeplink.DeepLinkAnalyzer

class CustomLinkify(
    application: Application,
    private val logger: AppLogger,
    private val deepLinkAnalyzer: DeepLinkAnalyzer,
) {
    /**
     * Each pattern takes the scheme plus the whole following run of non-whitespace, so trailing
     * punctuation such as a comma becomes part of the link.
     */
    private val httpRegex = "http://\\S+".toRegex()
    private val httpsRegex = "https://\\S+".toRegex()
    /**
     * The deep link scheme is read once, at construction, from a string resource.
     */
    private val appSchemeRegex = "${AndroidUtils.getStringOrEmpty(application, R.string.deep_link_app_scheme)}://\\S+".toRegex()

    private fun applyHtmlHref(
        color: Int,
        input: CharSequence,
        navCmdEvents: NavCmdEvents?,
        spannableBuilder: SpannableStringBuilder
    ): SpannableStringBuilder {
        // Only Spanned input can carry URLSpans; for plain text the builder is returned unchanged.
        if (input is Spanned) {
            input.getSpans(0, input.length, URLSpan::class.java).forEach { span ->
                val url = span.url
                logger.logWithTag("url = $url", tag = "CUSTOM_LINKIFY_DEBUG_TAG")

                // Offsets from the input are valid in the builder because the builder was created
                // from the same text.
                val start = input.getSpanStart(span)
                val end = input.getSpanEnd(span)
                logger.logWithTag("start = $start, end = $end", tag = "CUSTOM_LINKIFY_DEBUG_TAG")

                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        logger.logWithTag("onClick", tag = "CUSTOM_LINKIFY_DEBUG_TAG")

                        // With null navCmdEvents a click does nothing; otherwise the analyzer's
                        // command is used, or an external-link command when the analyzer returns
                        // null.
                        navCmdEvents?.let { navEvents ->
                            val navCmd = (deepLinkAnalyzer.analyze(url.parseUri()) ?: ExternalLinkNavCmd(url)).also {
                                logger.logWithTag("navCmd = $it", tag = "CUSTOM_LINKIFY_DEBUG_TAG")
                            }

                            navEvents.navigate(source = null, navCmd = navCmd)
                        }
                    }
                }

                // The original URLSpan is set again over its range, together with the click
                // handler and the colour.
                spannableBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBuilder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannableBuilder
    }

    private fun applyUrl(
        color: Int,
        input: CharSequence,
        navCmdEvents: NavCmdEvents?,
        spannableBuilder: SpannableStringBuilder
    ): SpannableStringBuilder {
        // Matches from the three patterns are collected separately and applied https first, then
        // http, then app scheme; overlapping matches are not filtered out.
        val httpMatches = httpRegex.findAll(input).toList()
        val appSchemeMatches = appSchemeRegex.findAll(input).toList()
        val httpsMatches = httpsRegex.findAll(input).toList()
        val mergedList = httpsMatches + (httpMatches + appSchemeMatches)

        mergedList.forEach {
            logger.logWithTag("match = ${it.value}", tag = "CUSTOM_LINKIFY_DEBUG_TAG")

            val start = it.range.first
            val end = it.range.last + 1
            logger.logWithTag("match = $it", tag = "CUSTOM_LINKIFY_DEBUG_TAG")

            val url = it.value

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    logger.logWithTag("onClick", tag = "CUSTOM_LINKIFY_DEBUG_TAG")

                    navCmdEvents?.let { navEvents ->
                        val navCmd = (deepLinkAnalyzer.analyze(url.parseUri()) ?: ExternalLinkNavCmd(url)).also {
                            logger.logWithTag("navCmd = $it", tag = "CUSTOM_LINKIFY_DEBUG_TAG")
                        }

                        navEvents.navigate(source = null, navCmd = navCmd)
                    }
                }
            }

            spannableBuilder.setSpan(URLSpan(it.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.setSpan(clickableSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableBuilder
    }

    /**
     * Runs the href pass and then the URL pass on one builder, so text that is both an anchor and
     * a plain URL gets spans from both passes. The result is that same builder.
     */
    fun addLinks(
        input: CharSequence,
        color: Int,
        navCmdEvents: NavCmdEvents?
    ): CharSequence {
        logger.logWithTag("makeClickableLinks", tag = "CUSTOM_LINKIFY_DEBUG_TAG")
        logger.logWithTag("input = $input", tag = "CUSTOM_LINKIFY_DEBUG_TAG")

        val spannableString = SpannableString(input)
        val spannableBuilder = SpannableStringBuilder(spannableString)
        return applyUrl(
            color = color,
            input = input,
            navCmdEvents = navCmdEvents,
            spannableBuilder = applyHtmlHref(
                color = color,
                input = input,
                navCmdEvents = navCmdEvents,
                spannableBuilder = spannableBuilder
            )
        )
    }
}
