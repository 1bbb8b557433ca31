/*
 * The three states a tile can carry: no mark, X or O.
 */
package com.ralleria.cubed;

enum Mark {
    NONE, X, O
}
