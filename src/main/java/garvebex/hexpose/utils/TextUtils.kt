/*
 * Folds the texts, in list order, into one text through method_10852.
 */
package garvebex.hexpose.utils

import net.minecraft.class_2561
import net.minecraft.class_5250

fun List<class_2561>.mergeText(): class_5250 =
	this.fold(class_2561.method_43473()) { acc, text -> acc.method_10852(text) }
