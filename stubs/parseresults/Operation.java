// Stand-in for Firestore's UserData.Source: what a parse is for.
package parseresults;

public enum Operation { Update, Set, MergeSet, Argument, ArrayArgument }
