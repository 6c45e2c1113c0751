/*
 * PSI root for a file of this language; it only forwards the view provider and language to
 * PsiFileBase.
 */
package com.intellij.lang.apacheConfig.psi;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.lang.Language;
import com.intellij.psi.FileViewProvider;

import org.jetbrains.annotations.NotNull;

public class ACFile extends PsiFileBase {

    public ACFile(@NotNull FileViewProvider viewProvider, @NotNull Language language) {
        super(viewProvider, language);
    }
}
