// Stand-in for Universal Image Loader 1.9.5 cache.disc.naming.HashCodeFileNameGenerator (shrunk name), handing on to the served class.
package com.a.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class b extends HashCodeFileNameGenerator {
}
