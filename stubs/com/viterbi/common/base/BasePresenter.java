// Stand-in for the maker's base library interface com.viterbi.common.base.BasePresenter: the marker of presenters.
package com.viterbi.common.base;

public interface BasePresenter {
}
