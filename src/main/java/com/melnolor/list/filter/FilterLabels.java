/*
 * Turns filter data into display text and drawable resource ids. fieldTitleRes picks a title
 * string for a filter field, getIconResource picks an icon for a FilterIcon, and getSelectedLabels
 * builds the labels for a filter's current selection. getSelectedLabels falls back to the field
 * title from fieldTitleRes whenever it finds no selection to show.
 */
package com.melnolor.list.filter;

import com.norvotec.refactorresponse.Filter;
import com.norvotec.refactorresponse.FilterField;
import com.norvotec.refactorresponse.FilterIcon;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import api.adapter.BranchFunction;
import api.adapter.TitledItem;
import api.adapter.ValueHolder;
import com.melnolor.app.ActionHandler;
import com.melnolor.common.utils.CommonMarker;
import com.melnolor.common.utils.ResourceStringProvider;
import com.norvotec.api.CompatUtils;
import app.format.PriceFormatter;

public final class FilterLabels {
    /**
     * Matches by identity against the Brand, Category and Price known fields; any other field,
     * including null, gets the fallback title resource.
     */
    public static int fieldTitleRes(ValueHolder field) {
        int titleRes;
        if (field == FilterField.Known.Brand) {
            titleRes = 2132017540;
        } else if (field == FilterField.Known.Category) {
            titleRes = 2132017221;
        } else if (field == FilterField.Known.Price) {
            titleRes = 2132017541;
        } else {
            titleRes = 2132017539;
        }

        return titleRes;
    }

    public static final int getIconResource(FilterIcon icon) {
        // reading the set makes sure FilterDefaults is initialised
        Set fields = FilterDefaults.fieldSet;
        int iconRes;
        // Only the five listed constants have icons; any other FilterIcon value reaches the
        // default branch and throws NoWhenBranchMatchedException.
        switch (icon) {
            case MelnolorFirst:
                iconRes = 2131231194;
                break;
            case Melnolor:
                iconRes = 2131231105;
                break;
            case DickSmith:
                iconRes = 2131231083;
                break;
            case FastDispatch:
                iconRes = 2131231134;
                break;
            case FreeShipping:
                iconRes = 2131231135;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return iconRes;
    }

    /**
     * Handles three filter kinds: Checkboxes, Links and Range. Any other type, or a null filter,
     * throws NoWhenBranchMatchedException. labels stays null whenever no selection is found, which
     * triggers the title fallback at the end.
     */
    public static final List getSelectedLabels(TitledItem filter, CommonMarker strings) {
        // reading the set makes sure FilterDefaults is initialised
        Set fields = FilterDefaults.fieldSet;
        List labels = null;
        if (filter instanceof Filter.Checkboxes) {
            Filter.Checkboxes checkboxes = (Filter.Checkboxes) filter;
            List groups = checkboxes.groups;
            // Null groups are treated as empty. The group sequence goes through two BranchFunction
            // steps, and the results are gathered into a HashSet so duplicates collapse before
            // options are checked against it.
            Sequence groupedOptions = SequencesKt.m0(SequencesKt.i0(kotlin.collections.i_2.A0((Iterable) (groups == null
                    ? EmptyList.INSTANCE : groups)), new BranchFunction(17)), new BranchFunction(18));

            Collection collection = new HashSet();
            Iterator iterator = groupedOptions.iterator();

            while (iterator.hasNext()) {
                collection.add(iterator.next());
            }

            List groupList = checkboxes.groups;
            Sequence groupTitles = SequencesKt.q0(SequencesKt.i0(kotlin.collections.i_2.A0((Iterable) (groupList
                    == null ? EmptyList.INSTANCE : groupList)), new BranchFunction(19)), new OptionTitleMapper(checkboxes, 0));

            List options = checkboxes.options;
            // Titles from matching groups come first, followed by options that ActionHandler
            // accepts using that set, each turned into text by OptionTitleMapper; an empty
            // combined list leaves labels null.
            List titles = SequencesKt.t0(kotlin.sequences.e.d0(kotlin.collections.d_2.U(new Sequence[]{groupTitles,
                    SequencesKt.q0(SequencesKt.i0(kotlin.collections.i_2.A0((Iterable) (options == null ? EmptyList.INSTANCE
                    : options)), new ActionHandler(collection, 4)), new OptionTitleMapper(checkboxes, 1))})));

            if (!titles.isEmpty()) {
                labels = titles;
            }
        } else if (filter instanceof Filter.Links) {
            Filter.Links.Item item = ((Filter.Links) filter).getSelectedItem();
            if (item != null) {
                String label = item.label;
                if (label != null) {
                    labels = CompatUtils.listOf(label);
                }
            }
        } else {
            if (!(filter instanceof Filter.Range)) {
                throw new NoWhenBranchMatchedException();
            }

            Filter.Range range = (Filter.Range) filter;
            Double min = range.min;
            Double max = range.max;
            // The bounds choose one of three format strings. With min 10 and max 50, both amounts
            // go into the first; with only min 10, that amount alone fills the second; with only
            // max set, the third is used. The preset items are searched only when both bounds are
            // null.
            if (min != null && max != null) {
                labels = CompatUtils.listOf(((ResourceStringProvider) strings).getString(2132017546, new Object[]{PriceFormatter.formatAmount(min), PriceFormatter.formatAmount(max)}));
            } else if (min != null) {
                labels = CompatUtils.listOf(((ResourceStringProvider) strings).getString(2132017545, new Object[]{PriceFormatter.formatAmount(min)}));
            } else if (max != null) {
                labels = CompatUtils.listOf(((ResourceStringProvider) strings).getString(2132017547, new Object[]{PriceFormatter.formatAmount(max)}));
            } else {
                List items = range.items;
                Iterator itemIterator = ((Iterable) (items == null ? EmptyList.INSTANCE : items)).iterator();
                Object candidate;

                // Scans for the first item whose selected flag is true; candidate ends as null
                // when none is, and labels then stays null.
                do {
                    if (!itemIterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = itemIterator.next();
                } while (!((Filter.Range.Item) candidate).selected);

                Filter.Range.Item selectedItem = (Filter.Range.Item) candidate;
                if (selectedItem != null) {
                    String label = selectedItem.label;
                    if (label != null) {
                        labels = CompatUtils.listOf(label);
                    }
                }
            }
        }

        // Fallback: the filter's detail field is mapped to its title resource and resolved with
        // strings into a one-element list.
        return labels == null ? CompatUtils.listOf(com.google.firebase.b_2.M(fieldTitleRes(filter.getDetail()), strings)) : labels;
    }
}
