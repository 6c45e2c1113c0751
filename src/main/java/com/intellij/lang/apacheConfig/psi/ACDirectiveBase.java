/*
 * Gives directives and sections one way to read a name and arguments. For a section, both come
 * from its SECTION_HEADER child; for a directive, they come from the node itself.
 */
package com.intellij.lang.apacheConfig.psi;

import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.parser.ApacheConfigElementTypes;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A directive or a section; a section's name and arguments are those of its header.
 */
public class ACDirectiveBase extends ACElement {

    public ACDirectiveBase(@NotNull ASTNode node) {
        super(node);
    }

    /**
     * With no header child, which is the directive case, the node itself is searched.
     */
    private ASTNode getHeader() {
        final ASTNode header = getNode().findChildByType(ApacheConfigElementTypes.SECTION_HEADER);
        return header != null ? header : getNode();
    }

    public String getName() {
        // Only the first IDENTIFIER child counts. The result is null when the header has no name,
        // as in "<>", which lexes to TAG_START then TAG_END.
        final ASTNode name = getHeader().findChildByType(ApacheConfigElementTypes.IDENTIFIER);
        return name != null ? name.getText() : null;
    }

    public List<ACArgument> getArguments() {
        final List<ACArgument> arguments = new ArrayList<ACArgument>();
        // Only direct ARGUMENT children are collected, so a section's body directives never
        // appear. A new list is built on every call, and the cast expects each ARGUMENT node's PSI
        // to be an ACArgument.
        for (ASTNode argument : getHeader().getChildren(TokenSet.create(ApacheConfigElementTypes.ARGUMENT))) {
            arguments.add((ACArgument) argument.getPsi());
        }
        return arguments;
    }
}
