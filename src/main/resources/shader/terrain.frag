#version 120

// biome weights (x grass, y dirt, z paving, w water) of the tile and its top, right, bottom and
// left neighbours; a neighbour outside the map is all zero
uniform vec4 b, bt, br, bb, bl;
uniform sampler2D b0Tex, b1Tex, b2Tex, b3Tex;

// eases the weights towards the neighbour's within half a tile of the shared edge, meeting halfway
vec4 ease(vec4 n, float distance){
	if(n == vec4(0.0)) return vec4(0.0);
	return (n - b) * 0.5 * max(0.0, 1.0 - distance * 2.0);
}

void main(){
	vec2 t = gl_TexCoord[0].st;
	vec4 w = b + ease(bt, t.y) + ease(bb, 1.0 - t.y) + ease(bl, t.x) + ease(br, 1.0 - t.x);
	// weights summing past 1 are scaled down to a plain blend
	w /= max(dot(w, vec4(1.0)), 1.0);
	gl_FragColor = (texture2D(b0Tex, t) * w.x + texture2D(b1Tex, t) * w.y
			+ texture2D(b2Tex, t) * w.z + texture2D(b3Tex, t) * w.w) * gl_Color;
}
