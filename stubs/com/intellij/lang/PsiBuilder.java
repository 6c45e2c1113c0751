// Stand-in for the IDE platform.
package com.intellij.lang;

import com.intellij.lexer.Lexer;
import com.intellij.psi.impl.source.tree.LeafElement;
import com.intellij.psi.tree.IElementType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

/**
 * Hands the parser the lexer's tokens, skipping the whitespace and comment tokens, and builds the tree
 * of all tokens from the parser's markers. The first marker is the root; a finished marker leaves out
 * the skipped tokens around it.
 */
public class PsiBuilder {
	private final ParserDefinition myDefinition;
	private final List<IElementType> myTypes = new ArrayList<>();
	private final List<CharSequence> myTexts = new ArrayList<>();
	private final List<Marker> myMarkers = new ArrayList<>();
	private int myIndex;
	private int myLastEnd;

	public PsiBuilder(ParserDefinition definition, CharSequence text) {
		myDefinition = definition;
		final Lexer lexer = definition.createLexer(null);
		for (lexer.start(text, 0, text.length(), 0); lexer.getTokenType() != null; lexer.advance()) {
			myTypes.add(lexer.getTokenType());
			myTexts.add(text.subSequence(lexer.getTokenStart(), lexer.getTokenEnd()));
		}
		skip();
	}

	private void skip() {
		while (!eof() && (myDefinition.getWhitespaceTokens().contains(myTypes.get(myIndex))
				|| myDefinition.getCommentTokens().contains(myTypes.get(myIndex)))) {
			myIndex++;
		}
	}

	public boolean eof() {
		return myIndex >= myTypes.size();
	}

	public IElementType getTokenType() {
		return eof() ? null : myTypes.get(myIndex);
	}

	public void advanceLexer() {
		if (!eof()) {
			myLastEnd = ++myIndex;
			skip();
		}
	}

	public Marker mark() {
		final Marker marker = new Marker(myIndex);
		myMarkers.add(marker);
		return marker;
	}

	public ASTNode getTreeBuilt() {
		final Marker root = myMarkers.get(0);
		root.myEnd = myTypes.size();
		final List<Marker> markers = new ArrayList<>(myMarkers.subList(1, myMarkers.size()));
		markers.sort(Comparator.comparingInt((Marker marker) -> marker.myStart).thenComparingInt(marker -> -marker.myEnd));
		final Deque<Marker> open = new ArrayDeque<>();
		open.push(root);
		int next = 0;
		for (int i = 0; i <= myTypes.size(); i++) {
			while (open.size() > 1 && open.peek().myEnd == i) {
				open.pop();
			}
			while (next < markers.size() && markers.get(next).myStart == i) {
				final Marker marker = markers.get(next++);
				open.peek().myNode.addChild(marker.myNode, null);
				if (marker.myEnd > i) {
					open.push(marker);
				}
			}
			if (i < myTypes.size()) {
				open.peek().myNode.addChild(new LeafElement(myTypes.get(i), myTexts.get(i)), null);
			}
		}
		return root.myNode;
	}

	public class Marker {
		private final int myStart;
		private int myEnd;
		private ASTNode myNode;

		private Marker(int start) {
			myStart = start;
		}

		/**
		 * No check here that markers made after this one are done; the platform's builder throws
		 * then.
		 */
		public void done(IElementType type) {
			myEnd = Math.max(myStart, myLastEnd);
			myNode = new ASTNode(type);
		}
	}
}
