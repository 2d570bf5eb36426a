// Stand-in for Universal Image Loader 1.9.5 cache.disc.naming.Md5FileNameGenerator (shrunk name), handing on to the served class.
package com.a.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
