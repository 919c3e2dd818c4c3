// Stand-in for the maker's base library (com.viterbi.common) data-binding mapper: that module binds
// no layouts here, so it answers nothing, like the baseAdapters mapper.
package com.viterbi.common;

public class DataBinderMapperImpl
        extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
