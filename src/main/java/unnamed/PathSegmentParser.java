/*
 * Keeps shared splitters for ':' and '*', a list of segments, and an offset and position that both
 * start at 0. It also defines a Token type that records a start and a length.
 */
package unnamed;

import java.util.ArrayList;

public final class PathSegmentParser {
   // Splitters on ':' and on '*'
   public static final TokenSplitter COLON_SPLITTER;
   public static final TokenSplitter STAR_SPLITTER;
   public final ArrayList segments = new ArrayList();
   public int offset = 0;
   public int position;

   static {
      CharMatcher.SingleCharMatcher matcher = new CharMatcher.SingleCharMatcher(':');
      COLON_SPLITTER = new TokenSplitter(new MatcherStrategy(matcher));
      matcher = new CharMatcher.SingleCharMatcher('*');
      STAR_SPLITTER = new TokenSplitter(new MatcherStrategy(matcher));
   }

   /**
    * start is a long but length is an int, and the constructor takes start first.
    */
   public static final class Token {
      public final int length;
      public final long start;

      public Token(long start, int length) {
         this.start = start;
         this.length = length;
      }
   }
}
