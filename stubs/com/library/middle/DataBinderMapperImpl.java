// Stand-in for the com.library.middle module's data-binding mapper: that module binds no layouts
// here, so it answers nothing, like the baseAdapters mapper.
package com.library.middle;

public class DataBinderMapperImpl
        extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
