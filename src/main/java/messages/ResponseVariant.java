package messages;

import F5.W1_2;

/**
 * Declares no members, so implementers take on only what W1_2 requires.
 */
public interface ResponseVariant extends W1_2 {

}
