/*
 * Orders SavedClass objects by their subjectNumberSection strings in natural order: runs of digits
 * compare by numeric value, so "CS 9" sorts before "CS 10", and other characters compare by char
 * code. compare walks both strings together, skipping spaces and zeros, and hands each pair of
 * digit runs to compareRight; charAt returns 0 past the end of a string.
 */
package com.torvalio.torvalio;

import com.torvalio.torvalio.data.dataclasses.SavedClass;

import java.util.Comparator;

public class SavedClassNaturalOrderComparator implements Comparator {
    /**
     * Compares two digit runs that start at the beginning of a and b: the longer run is the larger
     * number, and for runs of equal length the first differing digit, kept in bias, decides. For
     * "9" against "10", 9 > 1 sets bias +1, then a runs out while b still has a digit, so -1 is
     * returned.
     */
    int compareRight(String a, String b)
    {
        int bias = 0;
        for (int ia = 0, ib = 0;; ia++, ib++)
        {
            char ca = charAt(a, ia);
            char cb = charAt(b, ib);
            if (!Character.isDigit(ca) && !Character.isDigit(cb))
            {
                return bias;
            }
            else if (!Character.isDigit(ca))
            {
                return -1;
            }
            else if (!Character.isDigit(cb))
            {
                return +1;
            }
            else if (ca == 0 && cb == 0)
            {
                return bias;
            }
            else if (bias == 0)
            {
                if (ca < cb)
                {
                    bias = -1;
                }
                else if (ca > cb)
                {
                    bias = +1;
                }
            }
        }
    }

    @Override
    public int compare(Object a, Object b)
    {
        // Both arguments must be SavedClass, or the casts throw ClassCastException.
        String as = ((SavedClass)a).getSubjectNumberSection();
        String bs = ((SavedClass)b).getSubjectNumberSection();
        for (int ia = 0, ib = 0;; ia++, ib++)
        {
            char ca = charAt(as, ia);
            char cb = charAt(bs, ib);

            // skip over leading spaces or zeros
            int nza = 0, nzb = 0;
            while (Character.isSpaceChar(ca) || ca == '0')
            {
                if (ca == '0')
                {
                    nza++;
                }
                else
                {
                    // only count consecutive zeroes
                    nza = 0;
                }
                ca = charAt(as, ++ia);
            }
            while (Character.isSpaceChar(cb) || cb == '0')
            {
                if (cb == '0')
                {
                    nzb++;
                }
                else
                {
                    // only count consecutive zeroes
                    nzb = 0;
                }
                cb = charAt(bs, ++ib);
            }
            // process run of digits
            if (Character.isDigit(ca) && Character.isDigit(cb))
            {
                // Equal runs give 0 here and fall through, and the loop then steps through the
                // identical digits one by one.
                int bias = compareRight(as.substring(ia), bs.substring(ib));
                if (bias != 0)
                {
                    return bias;
                }
            }
            if (ca == 0 && cb == 0)
            {
                // Both strings ended in this pass, so the side with more zeros skipped just before
                // its end sorts later.
                return nza - nzb;
            }
            if (ca < cb)
            {
                return -1;
            }
            else if (ca > cb)
            {
                return +1;
            }
        }
    }

    static char charAt(String s, int i)
    {
        if (i >= s.length())
        {
            return 0;
        }
        else
        {
            return s.charAt(i);
        }
    }
}
