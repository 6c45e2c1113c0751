// Stand-in for the IDE platform.
package com.intellij.lang;

import com.intellij.ide.plugins.PluginXml;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.impl.source.tree.LeafElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the syntax tree: a composite's text is its children's; offsets are counted from the root.
 */
public class ASTNode {
	private final IElementType myType;
	private final List<ASTNode> myChildren = new ArrayList<>();
	private ASTNode myParent;
	private PsiElement myPsi;

	public ASTNode(IElementType type) {
		myType = type;
	}

	public IElementType getElementType() {
		return myType;
	}

	public String getText() {
		final StringBuilder text = new StringBuilder();
		for (ASTNode child : myChildren) {
			text.append(child.getText());
		}
		return text.toString();
	}

	public int getTextLength() {
		return getText().length();
	}

	public int getStartOffset() {
		if (myParent == null) {
			return 0;
		}
		int offset = myParent.getStartOffset();
		for (ASTNode sibling : myParent.myChildren.subList(0, myParent.myChildren.indexOf(this))) {
			offset += sibling.getTextLength();
		}
		return offset;
	}

	public TextRange getTextRange() {
		final int start = getStartOffset();
		return new TextRange(start, start + getTextLength());
	}

	public ASTNode getTreeParent() {
		return myParent;
	}

	public ASTNode getTreeNext() {
		final int next = myParent == null ? 0 : myParent.myChildren.indexOf(this) + 1;
		return next > 0 && next < myParent.myChildren.size() ? myParent.myChildren.get(next) : null;
	}

	public ASTNode[] getChildren(TokenSet filter) {
		final List<ASTNode> result = new ArrayList<>();
		for (ASTNode child : myChildren) {
			if (filter == null || filter.contains(child.getElementType())) {
				result.add(child);
			}
		}
		return result.toArray(new ASTNode[0]);
	}

	public ASTNode findChildByType(IElementType type) {
		return findChildByType(type, myChildren.isEmpty() ? null : myChildren.get(0));
	}

	/** The first child of the type at the anchor or after it. */
	public ASTNode findChildByType(IElementType type, ASTNode anchor) {
		for (int i = myChildren.indexOf(anchor); i >= 0 && i < myChildren.size(); i++) {
			if (myChildren.get(i).getElementType() == type) {
				return myChildren.get(i);
			}
		}
		return null;
	}

	/** Inserts a leaf before the anchor, or at the end for a null anchor. */
	public void addLeaf(IElementType type, CharSequence text, ASTNode anchor) {
		addChild(new LeafElement(type, text), anchor);
	}

	public void addChild(ASTNode child, ASTNode anchor) {
		child.myParent = this;
		myChildren.add(anchor == null ? myChildren.size() : myChildren.indexOf(anchor), child);
	}

	/** Made once, by the parser definition registered for the node type's language. */
	public PsiElement getPsi() {
		if (myPsi == null) {
			final ParserDefinition definition = PluginXml.instance("lang.parserDefinition", "language", myType.getLanguage().getID());
			myPsi = definition.createElement(this);
		}
		return myPsi;
	}

	public void setPsi(PsiElement psi) {
		myPsi = psi;
	}
}
