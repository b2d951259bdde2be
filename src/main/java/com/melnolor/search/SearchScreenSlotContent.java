/*
 * One two-argument content function that serves two cases, chosen by caseIndex, with a payload
 * whose type depends on the case. Case 0 treats the payload as a SearchViewModel. It passes
 * SearchScreenKt.SearchScreenContents the placeholder text, the search term and suggestions
 * obtained through u.p(...).getValue(), and four callbacks built around the same model. Any other
 * index treats the payload as a String and hands it to G3_2.b. Both branches share the same
 * $changed test before drawing.
 */
package com.melnolor.search;

import androidx.compose.material3.G3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.u;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchScreenSlotContent implements Function2 {
    public final int caseIndex;
    public final Object payload;

    /**
     * Callers must pair index 0 with a SearchViewModel and every other index with a String; any
     * other pairing makes the casts in invoke throw ClassCastException.
     */
    public SearchScreenSlotContent(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.caseIndex) {
            case 0:
                if ((((Number) $changed).intValue() & 0xb) == 2 && ((ComposerImpl) $composer).C()) {
                    ((ComposerImpl) $composer).Q();
                } else {
                    SearchViewModel viewModel = (SearchViewModel) payload;
                    SearchScreenKt.SearchScreenContents(viewModel.placeholderText,
                            (String) u.p(viewModel.searchTermState, (Composer) $composer).getValue(),
                            new SearchScreenKt$SearchScreen$1$1(viewModel),
                            new SearchScreenKt$SearchScreen$1$2(viewModel),
                            (List) u.p(viewModel.suggestions, (Composer) $composer).getValue(),
                            new SearchScreenKt$SearchScreen$1$3(viewModel),
                            new SearchScreenKt$SearchScreen$1$4(viewModel),
                            (Composer) $composer, 32768);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) $changed).intValue() & 0xb) == 2 && ((ComposerImpl) $composer).C()) {
                    ((ComposerImpl) $composer).Q();
                } else {
                    G3_2.b((String) payload, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, (Composer) $composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
