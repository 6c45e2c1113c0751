/*
 * Injects the regular-expression language into arguments of Apache config directives that take a
 * pattern. getLanguagesToInject is called once per injection host: it keeps only ACArgument hosts,
 * finds the enclosing directive, and checks the directive name and the host's position among its
 * arguments. When they match, inject registers one place whose range getInjectionTextRange
 * computes relative to the host's start, without quotes.
 */
package com.intellij.lang.apacheConfig.rewriting;

import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.lexer.ApacheConfigTokenTypes;
import com.intellij.lang.apacheConfig.psi.ACArgument;
import com.intellij.lang.apacheConfig.psi.ACDirectiveBase;
import com.intellij.lang.apacheConfig.psi.ACPsiUtils;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.InjectedLanguagePlaces;
import com.intellij.psi.LanguageInjector;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiLanguageInjectionHost;

import java.util.List;

import org.intellij.lang.regexp.RegExpLanguage;
import org.jetbrains.annotations.NotNull;

/**
 * We inject the {@link org.intellij.lang.regexp.RegExpLanguage} into the following entities:
 * <ul>
 *   <li>1st parameter of a {@code RewriteRule} directive
 *   <li>any parameter of a {@code FilesMatch} directive
 *   <li>2nd parameter of a {@code Files} directive if the 1st parameter is {@code ~}
 *   <li>1st parameter of a {@code BrowserMatch[NoCase]} directive
 *   <li>2nd parameter of a 3-arg {@code RedirectMatch} directive
 *   <li>1st parameter of a 2-arg {@code RedirectMatch} directive
 *   <li>2nd parameter of a {@code SetEnvIf[NoCase]} directive
 * </ul>
 */
public class RegexLanguageInjector implements LanguageInjector {
  @Override
  public void getLanguagesToInject(@NotNull PsiLanguageInjectionHost host,
                                   @NotNull InjectedLanguagePlaces injectionPlacesRegistrar) {
    if (!(host instanceof ACArgument)) {
      return;
    }

    // Without an enclosing directive there is no name or argument list to match against, so
    // nothing is injected.
    ACDirectiveBase directiveBase = ACPsiUtils.getDirectiveBase(host);
    if (directiveBase == null) {
      return;
    }

    String directiveName = directiveBase.getName();
    List<ACArgument> directiveArguments = directiveBase.getArguments();
    if ("RewriteRule".equals(directiveName)) {
      // Identity comparison is used because the host must be that exact argument element, not one
      // with equal text.
      if (directiveArguments.get(0) == host) {
        inject(host, injectionPlacesRegistrar);
      }
    }
    else if ("FilesMatch".equals(directiveName)) {
      inject(host, injectionPlacesRegistrar);
    }
    else if ("Files".equals(directiveName)) {
      // Requires exactly two arguments, so `<Files ~ pattern>` injects into the pattern, while
      // `<Files pattern>` and any form with three or more arguments get nothing.
      if (directiveArguments.size() == 2 && directiveArguments.get(1) == host && directiveArguments.get(0).getText().equals("~")) {
        inject(host, injectionPlacesRegistrar);
      }
    }
    else if ("BrowserMatch".equals(directiveName) || "BrowserMatchNoCase".equals(directiveName)) {
      if (directiveArguments.get(0) == host) {
        inject(host, injectionPlacesRegistrar);
      }
    }
    else if ("RedirectMatch".equals(directiveName)) {
      // `&&` binds tighter than `||`, so this reads as "3 args and host is the 2nd" or "2 args and
      // host is the 1st"; any other count injects nothing.
      if (directiveArguments.size() == 3 && directiveArguments.get(1) == host || directiveArguments.size() == 2 && directiveArguments.get(0) == host) {
        inject(host, injectionPlacesRegistrar);
      }
    }
    else if ("SetEnvIf".equals(directiveName) || "SetEnvIfNoCase".equals(directiveName)) {
      // Further arguments after the regex are allowed, so only the count's lower bound is checked.
      if (directiveArguments.size() >= 2 && directiveArguments.get(1) == host) {
        inject(host, injectionPlacesRegistrar);
      }
    }
  }

  private static void inject(@NotNull PsiLanguageInjectionHost host,
                             @NotNull InjectedLanguagePlaces injectionPlacesRegistrar) {
    // No prefix or suffix is added, so the injected text is exactly the range's characters.
    injectionPlacesRegistrar.addPlace(RegExpLanguage.INSTANCE, getInjectionTextRange(host), null, null);
  }

  @NotNull
  private static TextRange getInjectionTextRange(@NotNull PsiLanguageInjectionHost host) {
    // Returned ranges are relative to the host. For example, with the host at 100 and the lexeme
    // at 100–105, the result is 0–5.
    ASTNode astNode = host.getNode();
    if (astNode != null) {
      // non-quoted argument
      ASTNode argLexem = astNode.findChildByType(ApacheConfigTokenTypes.ARG_LEXEM);
      if (argLexem != null) {
        TextRange hostRange = host.getTextRange();
        TextRange lexemRange = argLexem.getTextRange();
        if (hostRange.contains(lexemRange)) {
          int lexemRangeStartOffset = lexemRange.getStartOffset() - hostRange.getStartOffset();
          return new TextRange(lexemRangeStartOffset, lexemRangeStartOffset + lexemRange.getLength());
        }
      }
      else {
        // quoted argument
        ASTNode leftQuote = astNode.findChildByType(ApacheConfigTokenTypes.QUOTE);
        PsiElement firstLexemElement = leftQuote == null ? null : leftQuote.getPsi().getNextSibling();
        if (firstLexemElement != null && firstLexemElement.getNode() != null) {
          // The search starts from the node after the opening quote, so it finds the closing quote
          // instead of matching the opening one again.
          ASTNode rightQuote = astNode.findChildByType(ApacheConfigTokenTypes.QUOTE, firstLexemElement.getNode());
          if (rightQuote != null) {
            TextRange hostRange = host.getTextRange();
            // For example, with the host at 100, the opening quote ending at 101 and the closing
            // quote starting at 106, rangeStart is 1 and rangeEnd is 1 + 5 = 6.
            int leftQuoteEnd = leftQuote.getTextRange().getEndOffset();
            int rangeStart = leftQuoteEnd - hostRange.getStartOffset();
            int rangeEnd = rangeStart + (rightQuote.getStartOffset() - leftQuoteEnd);
            // If this check fails, the method falls through to the whole-host fallback.
            if (rangeStart >= 0 && rangeEnd <= hostRange.getEndOffset()) {
              return new TextRange(rangeStart, rangeEnd);
            }
          }
        }
      }
    }
    // we did all we could, but the AST is weird; fallback
    return new TextRange(0, host.getTextLength());
  }
}
