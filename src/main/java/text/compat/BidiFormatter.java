/*
 * Wraps text for display inside a left-to-right or right-to-left context, adding direction marks
 * and an embedding around text whose direction differs from the context. unicodeWrap asks the
 * given heuristic whether the text is right-to-left, then consults getEntryDirection and
 * getExitDirection, which walk the text with a CharScanner to find the direction at its start and
 * end. Both scans report -1 for left-to-right, 1 for right-to-left and 0 when no strong character
 * decides. The two shared instances differ only in isRtlContext.
 */
package text.compat;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final BidiFormatter LTR;
    public static final String ltrMark;
    public static final BidiFormatter RTL;
    public static final String rtlMark;
    /**
     * Bit 2 turns on the entry mark in unicodeWrap; both shared instances pass 2.
     */
    public final int flags;
    /**
     * Direction of the surrounding text; it picks which mark unicodeWrap may add and whether the
     * text needs an embedding.
     */
    public final boolean isRtlContext;
    public final DirectionHeuristic textDirectionHeuristic;

    /**
     * Walks a CharSequence one code point at a time; pos is the index of the next char going
     * forward, and lastChar holds the char most recently read.
     */
    public static final class CharScanner {
        public static final byte[] directionalityTable;
        public final int length;
        public int pos;
        public char lastChar;
        public final CharSequence text;

        static {
            // Caches the directionality of code points 0 to 1791 so common chars skip
            // Character.getDirectionality; higher chars are looked up directly.
            byte[] table = new byte[1792];
            for (int i = 0; i < 1792; i++) {
                table[i] = Character.getDirectionality(i);
            }
            directionalityTable = table;
        }

        public CharScanner(CharSequence text) {
            this.text = text;
            this.length = text.length();
        }

        /**
         * Moves pos back over one code point and returns its directionality. Requires pos > 0,
         * since charAt(pos - 1) would otherwise throw; a low surrogate with its high partner
         * before it moves pos back by 2.
         */
        public final byte getPreviousDirectionality() {
            byte directionality;
            CharSequence text = this.text;
            char ch = text.charAt(this.pos - 1);
            this.lastChar = ch;
            if (Character.isLowSurrogate(ch)) {
                int codePoint = Character.codePointBefore(text, this.pos);
                this.pos -= Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                this.pos--;
                char last = this.lastChar;
                if (last < 1792) {
                    directionality = directionalityTable[last];
                } else {
                    directionality = Character.getDirectionality(last);
                }
            }
            return directionality;
        }
    }

    static {
        NoopReport.HeuristicType heuristicType = NoopReport.defaultHeuristic;
        ltrMark = Character.toString('\u200e');
        rtlMark = Character.toString('\u200f');
        LTR = new BidiFormatter(false, 2, heuristicType);
        RTL = new BidiFormatter(true, 2, heuristicType);
    }

    public BidiFormatter(boolean isRtlContext, int flags, NoopReport.HeuristicType textDirectionalityEstimator) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionalityEstimator;
    }

    // Directionality values are the Character.DIRECTIONALITY_* constants.
    public static int getEntryDirection(CharSequence str) {
        // Scans forward for the first non-neutral char, tracking embedding levels opened by
        // left-to-right embedding or override (14, 15) and right-to-left ones (16, 17) and closed
        // by pop (18). A strong char at level 0 decides at once: 0 gives -1, while 1 or 2 give 1.
        // Empty text, or text with no strong char such as "123", returns 0.
        CharScanner scanner = new CharScanner(str);
        scanner.pos = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        while (scanner.pos < scanner.length && firstNonEmptyLevel == 0) {
            byte directionality;
            CharSequence text = scanner.text;
            char ch = text.charAt(scanner.pos);
            scanner.lastChar = ch;
            if (Character.isHighSurrogate(ch)) {
                int codePoint = Character.codePointAt(text, scanner.pos);
                scanner.pos += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                scanner.pos++;
                char last = scanner.lastChar;
                if (last < 1792) {
                    directionality = CharScanner.directionalityTable[last];
                } else {
                    directionality = Character.getDirectionality(last);
                }
            }
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    // Boundary-neutral chars (9) are skipped without ending the search.
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            embeddingDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            embeddingDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            embeddingDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // Any other char reaching here ends the forward scan; inside an embedding its level is
            // recorded.
            firstNonEmptyLevel = embeddingLevel;
        }
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // If the last opening char is still in effect, its direction decides: for a left-to-right
        // embedding followed by a right-to-left letter, level becomes 1, direction -1, the letter
        // stops the scan and -1 is returned.
        if (embeddingDirection != 0) {
            return embeddingDirection;
        }
        // Otherwise a pop reset the direction, so the scan walks back to find the opening char
        // that encloses the first non-neutral char; going backward a pop raises the level and a
        // non-matching opening char lowers it.
        while (scanner.pos > 0) {
            switch (scanner.getPreviousDirectionality()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    break;
                case 18:
                    embeddingLevel++;
                    continue;
                default:
                    continue;
            }
            embeddingLevel--;
        }
        return 0;
    }

    /**
     * Mirror of getEntryDirection from the end: going backward, a pop raises the level and each
     * opening char lowers it. A strong char at level 0 decides at once, so "abc" returns -1 from
     * its last char. Otherwise the level of the last non-neutral char is recorded, and the first
     * opening char met at that level gives the result: for left-to-right embedding, 'a', pop, the
     * pop sets level 1, 'a' records 1, and the embedding returns -1.
     */
    public static int getExitDirection(CharSequence str) {
        CharScanner scanner = new CharScanner(str);
        scanner.pos = scanner.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (scanner.pos > 0) {
            byte previousDirectionality = scanner.getPreviousDirectionality();
            if (previousDirectionality != 0) {
                if (previousDirectionality != 1 && previousDirectionality != 2) {
                    if (previousDirectionality == 9) {
                        continue;
                    }
                    switch (previousDirectionality) {
                        case 14:
                        case 15:
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return -1;
                            }
                            embeddingLevel--;
                            continue;
                        case 16:
                        case 17:
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return 1;
                            }
                            embeddingLevel--;
                            continue;
                        case 18:
                            embeddingLevel++;
                            continue;
                        default:
                            // Neutral chars record a level only while no level has been recorded
                            // yet.
                            if (lastNonEmptyLevel == 0) {
                                break;
                            }
                            continue;
                    }
                } else {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel != 0) {
                        continue;
                    }
                }
            } else {
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel != 0) {
                    continue;
                }
            }
            lastNonEmptyLevel = embeddingLevel;
        }
        return 0;
    }

    /**
     * Returns null for null input. Otherwise builds an optional entry mark, then the text, wrapped
     * in an opening and a closing embedding char when the heuristic's verdict differs from the
     * context, then an optional exit mark.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence, DirectionHeuristic heuristic) {
        if (charSequence == null) {
            return null;
        }
        int length = charSequence.length();
        // heuristic must be a NoopReport.HeuristicAlgorithm, or this cast throws
        // ClassCastException.
        boolean isRtl = ((NoopReport.HeuristicAlgorithm) heuristic).isRtl(charSequence, length);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if ((this.flags & 2) != 0) {
            boolean entryRtl = (isRtl ? NoopReport.rtlHeuristic : NoopReport.ltrHeuristic).isRtl(charSequence, charSequence.length());
            // In a left-to-right context an ltrMark is added when the chosen NoopReport heuristic
            // reports right-to-left or the text starts right-to-left; in a right-to-left context
            // an rtlMark is added when it reports left-to-right or the text starts left-to-right;
            // otherwise nothing is added.
            spannableStringBuilder.append((!this.isRtlContext && (entryRtl || getEntryDirection(charSequence) == 1)) ? ltrMark : (this.isRtlContext && (!entryRtl || getEntryDirection(charSequence) == -1)) ? rtlMark : "");
        }
        if (isRtl != this.isRtlContext) {
            // The opening char depends on the text's direction; the closing char appended after
            // the text is the same for both.
            spannableStringBuilder.append(isRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean exitRtl = (isRtl ? NoopReport.rtlHeuristic : NoopReport.ltrHeuristic).isRtl(charSequence, charSequence.length());
        // Same rule as the entry mark, but judged with getExitDirection on how the text ends.
        spannableStringBuilder.append((!this.isRtlContext && (exitRtl || getExitDirection(charSequence) == 1)) ? ltrMark : (this.isRtlContext && (!exitRtl || getExitDirection(charSequence) == -1)) ? rtlMark : "");
        return spannableStringBuilder;
    }
}
